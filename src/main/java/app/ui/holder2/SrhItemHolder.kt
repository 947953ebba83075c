/*
 * Inflates an SrhBinding ad item layout and exposes its root plus the content, title, icon and
 * badge views to BaseBindingHolder; no container or subtitle accessor is overridden here. The
 * accessors read the lateinit binding, so createView has to run first.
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
import app.ui.binding.SrhBinding
import com.android.xpictsouf.tbctssquare.R

class SrhItemHolder : BaseBindingHolder() {
    lateinit var binding: SrhBinding

    override fun createView(context: Context, parent: ViewGroup, info: AdViewInfo): View {
        val layoutInflater = LayoutInflater.from(context)
        // With attachToRoot false, the parent only supplies layout params, and the caller adds the
        // returned root itself.
        binding = SrhBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    override fun contentView(): View {
        return binding.contentView
    }

    override fun titleView(): TextView {
        return binding.titleView
    }

    override fun iconView(): ImageView {
        return binding.iconView
    }

    override fun badgeView(): ImageView {
        return binding.badgeView
    }
}
