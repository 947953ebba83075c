package app.toast.listener

import android.view.View
import app.adapter.BaseAdapter

interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseAdapter<*, *>, view: View, position: Int)
}
