/*
 * Supplies a banner ad's views from a BannerBinding: createView inflates and keeps it, and the
 * other overrides return its views, with descriptionView as the subtitle.
 */
package app.ui.holder2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.action.view.BaseBindingHolder
import ad.model.AdViewInfo
import app.ad.feed.databinding.BannerBinding

class BannerViewHolder : BaseBindingHolder() {
    /**
     * Only createView sets this, so any view accessor throws if called first.
     */
    lateinit var binding: BannerBinding

    override fun contentView(): View =
        binding.rootView
    override fun container(): ViewGroup =
        binding.container
    override fun iconView(): ImageView =
        binding.iconView
    override fun titleView(): TextView =
        binding.titleView
    override fun subtitleView(): TextView =
        binding.descriptionView

    override fun createView(context: Context, parent: ViewGroup, adViewInfo: AdViewInfo): View {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot false, the caller must add the returned root to a parent.
        binding = BannerBinding.inflate(inflater, parent, false)
        return binding.root
    }
}
