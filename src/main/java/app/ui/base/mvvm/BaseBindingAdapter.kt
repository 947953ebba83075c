/*
 * Adapter base in which every holder must be a BindingViewHolder; onBindViewHolder casts the
 * holder, calls bindData with the item, then flushes pending bindings immediately.
 */
package app.ui.base.mvvm

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter
import androidx.databinding.DataBindingUtil

abstract class BaseBindingAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws if the item view was not inflated from a data-binding layout.
         */
        val binding: DB = DataBindingUtil.bind<DB>(itemView)!!

        abstract fun bindData(data: T)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BindingViewHolder<T, *>).run {
            bindData(item)
            binding.executePendingBindings()
        }
    }
}
