package app.toast.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as BaseAdapter

interface OnItemClickListener {
    fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int)
}
