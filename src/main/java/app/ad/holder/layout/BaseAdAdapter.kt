/*
 * Base for native ad list adapters whose holders expose an optional title, subtitle and image plus
 * a container that every subclass must supply. Subclasses override only the accessors their layout
 * has, and the rest keep the default of null.
 */
package app.ad.holder.layout

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.base.binding.BaseBindingAdapter
import com.vellafen.api.biz.ad.entity.NativeAd

abstract class BaseAdAdapter :
    BaseBindingAdapter<NativeAd?>() {

    abstract class BaseAdHolder<DB : ViewDataBinding>(itemView: View) :
        BaseBindingAdapter.BindingViewHolder<Any?, DB>(itemView) {

        open fun title(): TextView? {
            return null
        }

        open fun subtitle(): TextView? {
            return null
        }

        open fun image(): ImageView? {
            return null
        }

        abstract fun container(): ViewGroup?

        val views: Lazy<MutableList<View>> = lazy {
            val list = mutableListOf<View>()
            container()?.let { list.add(it) }
            title()?.let { list.add(it) }
            subtitle()?.let { list.add(it) }
            image()?.let { list.add(it) }
            return@lazy list
        }

        override fun bindData(item: Any?) {
            item as NativeAd
            // Always fails: binding reads a property that is never initialized.
            throw UninitializedPropertyAccessException()
        }
    }
}
