package app.toast.listener

import android.view.View
import app.adapter.BaseAdapter

interface OnItemChildLongClickListener {
    fun onItemChildLongClick(adapter: BaseAdapter<*, *>, view: View, position: Int): Boolean
}
