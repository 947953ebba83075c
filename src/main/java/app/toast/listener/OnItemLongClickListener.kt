package app.toast.listener

import android.view.View
import app.adapter.BaseAdapter

interface OnItemLongClickListener {
    fun onItemLongClick(adapter: BaseAdapter<*, *>, view: View, position: Int): Boolean
}
