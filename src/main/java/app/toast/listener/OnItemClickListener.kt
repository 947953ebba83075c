package app.toast.listener

import android.view.View
import app.adapter.BaseAdapter

interface OnItemClickListener {
    fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int)
}
