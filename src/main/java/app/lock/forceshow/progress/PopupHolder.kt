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
    lateinit var binding: PopupBinding
    override fun createView(context: Context, parent: ViewGroup,
                            info: AdViewInfo): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.v7x, parent, false)
        return binding.root
    }
    override fun getTitleView(): TextView {
        return binding.titleView
    }
    override fun getSubtitleView(): TextView {
        return binding.subtitleView
    }
    override fun getIconView(): ImageView {
        return binding.iconView
    }
    override fun getContainer(): ViewGroup {
        return binding.container
    }
    override fun getContentView(): View {
        return binding.contentView
    }
    override fun getCloseButton(): TextView {
        return binding.closeButton
    }
    override fun getArrowView(): ImageView {
        return binding.arrowView
    }
}
