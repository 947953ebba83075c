/*
 * Inflates a VrbBinding ad item layout and exposes its root plus the content, container and icon
 * views to BaseBindingHolder; this holder overrides no text accessors.
 */
package app.ui.holder2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.ad.action.view.BaseBindingHolder
import ad.model.AdViewInfo
import app.ui.binding.VrbBinding
import com.android.xpictsouf.tbctssquare.R

class VrbItemHolder : BaseBindingHolder() {
    /**
     * Assigned in createView; the three accessors throw UninitializedPropertyAccessException if
     * called before it.
     */
    lateinit var binding: VrbBinding

    override fun createView(context: Context, parent: ViewGroup, info: AdViewInfo): View {
        val layoutInflater = LayoutInflater.from(context)
        binding = VrbBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    override fun contentView(): View {
        return binding.contentView
    }

    override fun container(): ViewGroup {
        return binding.container
    }

    override fun iconView(): ImageView {
        return binding.iconView
    }
}
