/*
 * Callback for a long click on a whole adapter item, returning a Boolean.
 */
package app.toast.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface OnItemLongClickListener {
    fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean
}
