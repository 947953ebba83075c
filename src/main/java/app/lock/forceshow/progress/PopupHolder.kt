/*
 * Inflates a popup layout and hands its parts to BaseBindingHolder as the title, subtitle, icon,
 * container and content slots for an ad. It also exposes the close button and arrow view to
 * callers.
 */
package app.lock.forceshow.progress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import ad.model.AdViewInfo
import app.ad.action.view.BaseBindingHolder
import app.lock.forceshow.databinding.PopupBinding
import com.android.xpictsouf.tbctssquare.R

class PopupHolder : BaseBindingHolder() {
    /**
     * Assigned only in createView, so every accessor below throws if it is called before
     * createView has run.
     */
    lateinit var binding: PopupBinding
    override fun createView(context: Context, parent: ViewGroup,
                            info: AdViewInfo): View {
        // Passing false means the parent only supplies layout params, and the caller adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.v7x, parent, false)
        return binding.root
    }
    override fun titleView(): TextView {
        return binding.titleView
    }
    override fun subtitleView(): TextView {
        return binding.subtitleView
    }
    override fun iconView(): ImageView {
        return binding.iconView
    }
    override fun container(): ViewGroup {
        return binding.container
    }
    override fun contentView(): View {
        return binding.contentView
    }
    fun getCloseButton(): TextView {
        return binding.closeButton
    }
    fun getArrowView(): ImageView {
        return binding.arrowView
    }
}
