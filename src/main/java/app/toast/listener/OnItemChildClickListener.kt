/*
 * Callback for a click on a child view inside an adapter item.
 */
package app.toast.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
