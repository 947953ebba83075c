package app.toast.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as BaseAdapter

interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseAdapter<*, *>, view: View, position: Int)
}
