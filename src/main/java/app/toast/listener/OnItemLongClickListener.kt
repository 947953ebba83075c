package app.toast.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as BaseAdapter

interface OnItemLongClickListener {
    fun onItemLongClick(adapter: BaseAdapter<*, *>, view: View, position: Int): Boolean
}
