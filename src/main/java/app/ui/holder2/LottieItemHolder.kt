/*
 * Builds an ad item view from a ZufBinding layout whose Lottie animation starts looping as soon as
 * the view is created, then exposes six of its child views to BaseBindingHolder through overridden
 * accessors. Every accessor reads the lateinit binding, so createView must run before any of them.
 */
package app.ui.holder2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ad.action.view.BaseBindingHolder
import ad.model.AdViewInfo
import app.ui.binding.ZufBinding
import app.util.text.codec.bytes.ArrayStringDecoder
import com.airbnb.lottie.LottieDrawable
import com.android.xpictsouf.tbctssquare.R
import support.text.StringDecoder

class LottieItemHolder : BaseBindingHolder() {
    lateinit var binding: ZufBinding

    override fun createView(context: Context, parent: ViewGroup, info: AdViewInfo): View {
        val layoutInflater = LayoutInflater.from(context)
        binding = ZufBinding.inflate(layoutInflater, parent, false)

        // Looping animation loaded from the app's assets
        binding.animationView.apply {
            // Set before setAnimation, which loads the composition whose image assets are looked
            // up in this folder.
            imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 97)
            setAnimation(ArrayStringDecoder.decode(byteArrayOf(), 90))
            // INFINITE makes playAnimation loop indefinitely rather than play the animation once.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        return binding.root
    }

    override fun contentView(): View {
        return binding.contentView
    }

    override fun titleView(): TextView {
        return binding.titleView
    }

    override fun container(): ViewGroup {
        return binding.container
    }

    override fun captionView(): TextView {
        return binding.captionView
    }

    override fun iconView(): ImageView {
        return binding.iconView
    }

    override fun badgeView(): ImageView {
        return binding.badgeView
    }

}
