/*
 * Adds optional click and long-click listener slots to ItemAdapter, each reporting the view,
 * position and item; this class only stores them, so subclasses must invoke them themselves.
 */
package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.widget.list.ItemAdapter

abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : ItemAdapter<T, VH>() {

    interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    interface OnItemLongClickListener<T> {
        fun onItemLongClick(view: View, position: Int, item: T): Boolean
    }

    var itemClickListener: OnItemClickListener<T>? = null

    var itemLongClickListener: OnItemLongClickListener<T>? = null
}
