/*
 * Base ViewHolder that reuses the data binding already attached to its view and flushes pending
 * bindings right after a subclass binds data.
 */
package app.ui.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 带 DataBinding 的 ViewHolder，绑定数据后立即执行挂起的绑定。
 */
abstract class BindingViewHolder<T, DB : ViewDataBinding> : DataViewHolder<T> {

    val mBinding: DB

    constructor(view: View) : super(view) {
        // The view must already have a binding attached, or this throws.
        mBinding = DataBindingUtil.getBinding(view)!!
    }

    override fun bindData(data: T?) {
        bindingData(data)
        mBinding.executePendingBindings()
    }

    /**
     * 绑定数据到viewHolder的view上面
     */
    abstract fun bindingData(data: T?)
}
