/*
 * A tab item view that shows an icon, a label and either a numeric count or a plain marker (the
 * divider view). Every setter first stores its value in a field and only touches the views once
 * the binding exists, so setters may be called before the view is attached. On attach, the layout
 * is inflated once, styled from ThemeConstants, and the stored values are replayed.
 */
package app.badge.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.databinding.JidBinding
import app.ui.tab.ThemeConstants
import com.android.xpictsouf.tbctssquare.R
import androidx.databinding.DataBindingUtil

class BadgeView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, null, defStyle), Badgeable {

    /**
     * Created on first attach; every setter checks isInitialized before using it.
     */
    private lateinit var binding: JidBinding
    /**
     * Stored state that onAttachedToWindow replays onto the views.
     */
    var mBadgeShow = false
    var mBadgeNumber = 0
    var mResId = 0

    /**
     * 显示名称
     */
    var mName: CharSequence = ""
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Inflation attaches the layout to this view, so the guard stops a later re-attach from
        // adding a second copy.
        if (!this::binding.isInitialized) binding = DataBindingUtil.inflate<JidBinding>(LayoutInflater.from(context), R.layout.jid, this, true)
        // A negative size leaves the layout's own text size in place.
        if (ThemeConstants.titleTextSize >= 0) {
            binding.subtitleView.textSize = ThemeConstants.titleTextSize
        }
        // Zero means no color resource is configured, so the layout's color is kept.
        if (ThemeConstants.primaryColor != 0) {
            val primaryColor: ColorStateList? = ContextCompat.getColorStateList(context, ThemeConstants.primaryColor)
            binding.subtitleView.setTextColor(primaryColor)
        }
        // 0: regular, 1: bold, 2: sans serif
        binding.subtitleView.typeface = when (ThemeConstants.tabMode) {
            0 -> Typeface.DEFAULT
            1 -> Typeface.DEFAULT_BOLD
            2 -> Typeface.SANS_SERIF
            else -> Typeface.DEFAULT
        }

        binding.iconView.isSelected = isSelected
        setImageResource(mResId)
        setText(mName)
        // The count takes priority: a number of 3 shows "3", while 0 falls back to the boolean
        // marker.
        setBadge(mBadgeNumber)
        if (mBadgeNumber <= 0) setBadge(mBadgeShow)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding stays initialized after unbind, so the next attach reuses it instead of
        // inflating again.
        binding.unbind()
    }

    /**
     * Always hides the marker, so the count and the marker are never shown together; a number of
     * zero or less hides the count as well.
     */
    override fun setBadge(number: Int) {
        mBadgeNumber = number
        if (!this::binding.isInitialized) {
            return
        }
        binding.divider.visibility = GONE
        if (number > 0) {
            binding.titleView.visibility = VISIBLE
            binding.titleView.text = number.toString()
        } else {
            binding.titleView.visibility = GONE
        }
    }

    /**
     * Stores the resource even when unattached, so it is applied on attach.
     */
    fun setImageResource(resId: Int) {
        this.mResId = resId
        if (!this::binding.isInitialized) {
            return
        }
        binding.iconView.setImageResource(resId)
    }

    fun setText(name: CharSequence) {
        this.mName = name
        if (!this::binding.isInitialized) {
            return
        }
        binding.subtitleView.text = name
    }

    /**
     * Hides the count text and shows or hides only the marker.
     */
    override fun setBadge(status: Boolean) {
        mBadgeShow = status
        if (!this::binding.isInitialized) {
            return
        }
        binding.titleView.visibility = GONE
        if (status) {
            binding.divider.visibility = VISIBLE
        } else {
            binding.divider.visibility = GONE
        }
    }
}
