/*
 * Inflates a G1tBinding ad item layout and hands its root and five child views to
 * BaseBindingHolder through the overridden accessors. createView must run first, because every
 * accessor reads the lateinit binding that it assigns.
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
import app.ui.binding.G1tBinding
import com.android.xpictsouf.tbctssquare.R

class G1tItemHolder : BaseBindingHolder() {
    /**
     * Set only in createView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: G1tBinding

    override fun createView(context: Context, parent: ViewGroup, info: AdViewInfo): View {
        val layoutInflater = LayoutInflater.from(context)
        binding = G1tBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    override fun contentView(): View = binding.contentView

    override fun titleView(): TextView = binding.titleView

    override fun subtitleView(): TextView = binding.subtitleView

    override fun container(): ViewGroup = binding.container

    override fun iconView(): ImageView = binding.iconView
}
