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
    lateinit var binding: BannerBinding

    override val rootView: View
        get() = binding.rootView
    override val container: ViewGroup
        get() = binding.container
    override val iconView: ImageView
        get() = binding.iconView
    override val titleView: TextView
        get() = binding.titleView
    override val descriptionView: TextView
        get() = binding.descriptionView

    override fun onCreateView(context: Context, parent: ViewGroup, adViewInfo: AdViewInfo): View {
        val inflater = LayoutInflater.from(context)
        binding = BannerBinding.inflate(inflater, parent, false)
        return binding.root
    }
}
