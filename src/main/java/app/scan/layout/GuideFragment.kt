/*
 * Shows a guide card built from the scene held by the activity-scoped PopupScenesViewModel. On
 * first visibility it fills in the title, icon, description and buttons, then points a finger
 * overlay at the action button once that button has its final layout. The title style depends on
 * the scene's selection value: cases 17 and 23 add colour spans, and any other value shows the
 * plain title. Taps go to PrimaryClickListener or SecondaryClickListener, which report through the
 * callback set by newInstance and then clear it. onDestroyView removes the overlay.
 */
package app.scan.layout

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ui.component.fragment.binding.BindingFragment
import app.battery.BatteryMonitor
import app.common.model.callback.MediaActionCallback
import app.scenes.ui.databinding.GuideBinding
import app.feed.adapters.PopupScenesViewModel
import app.security.text.codec.ObfuscatedTextDecoder
import app.text.bytes.ByteStrings
import com.tz.scenes.utils.FingerHelper
import o000Oo0O.oO0OooOO.o0o000oO

class GuideFragment : BindingFragment() {
    /**
     * Obtained from the activity's ViewModelProvider, so it shares the same scene with other users
     * of PopupScenesViewModel in that activity. It is resolved lazily, on first access.
     */
    val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }
    /**
     * Set by newInstance. Each listener calls it with this fragment, true and an ACTION_ code,
     * then sets it to null, so only the first tap on either button reaches it.
     */
    var callback: MediaActionCallback<Fragment, Boolean, Int>? = null
    /**
     * Built on first access, with this fragment passed as its last argument.
     */
    val fingerHelper by lazy {
        FingerHelper(
            ByteStrings.decode(byteArrayOf(), 90), ByteStrings.decode(byteArrayOf(), 210), true, this
        )
    }
    /**
     * Keeps the view returned by showFinger so onDestroyView can pass it to removeFinger. It stays
     * null if the layout callback never ran while the fragment was visible.
     */
    var fingerOverlay: View? = null

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return GuideBinding.inflate(inflater, group, false)
    }

    companion object {
        /**
         * Third callback argument for the action button, the value 1.
         */
        const val ACTION_PRIMARY = 0x1

        /**
         * Third callback argument for the secondary button, the value 2.
         */
        const val ACTION_SECONDARY = 0x2

        init {
            o0o000oO.oOOOO00O(byteArrayOf(), 23)
        }

        /**
         * Without this factory, callback stays null and taps only do the view model and logging
         * work.
         */
        fun newInstance(callback: MediaActionCallback<Fragment, Boolean, Int>): GuideFragment {
            val fragment = GuideFragment()
            fragment.callback = callback
            return fragment
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val mode = viewModel.scene.scene.selection
        val rawTitle = viewModel.scene.scene.title
        when (mode) {
            // The battery level and a percent sign follow the title, and only that tail is
            // coloured. For example, a title "Level " with level 45 gives "Level 45%", and the
            // span runs from index 6 to 9.
            17 -> {
                val batteryLevel = BatteryMonitor.state.level
                val fullText = "$rawTitle$batteryLevel%"
                val spannable = SpannableString(fullText)
                spannable.setSpan(ForegroundColorSpan(Color.parseColor(o0o000oO.oOOOO00O(byteArrayOf(), 200))), rawTitle.length, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                (binding as GuideBinding).fullTitleView.text = spannable
            }

            23 -> {
                val prefix = o0o000oO.oOOOO00O(byteArrayOf(), 78)
                val builder = StringBuilder().append(rawTitle)
                val suffix = ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 164, builder)
                val spannable = SpannableString(ObfuscatedTextDecoder.concat(prefix, suffix))
                // Colours only the characters at indexes 1 and 2.
                spannable.setSpan(ForegroundColorSpan(Color.parseColor(o0o000oO.oOOOO00O(byteArrayOf(), 249))), 1, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // This span starts right after the prefix and covers rawTitle.length + 1
                // characters. For example, a 2-character prefix and a 5-character title colour
                // indexes 2 through 7.
                spannable.setSpan(ForegroundColorSpan(Color.parseColor(ByteStrings.decode(byteArrayOf(), 83))), prefix.length, rawTitle.length + prefix.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                (binding as GuideBinding).fullTitleView.text = spannable
            }

            else -> {
                (binding as GuideBinding).fullTitleView.text = rawTitle
            }
        }
        (binding as GuideBinding).iconView.setImageResource(viewModel.scene.getIconRes())
        (binding as GuideBinding).descriptionView.text = viewModel.scene.scene.description
        (binding as GuideBinding).actionButton.text = viewModel.scene.scene.extra

        // An empty or null hint removes the secondary button from the layout with GONE. Otherwise
        // the button is shown with the hint as its text.
        val secondaryText = viewModel.scene.scene.hint
        if (TextUtils.isEmpty(secondaryText)) {
            (binding as GuideBinding).secondaryButton.visibility = View.GONE
        } else {
            (binding as GuideBinding).secondaryButton.visibility = View.VISIBLE
            (binding as GuideBinding).secondaryButton.text = secondaryText
        }

        // The finger needs the action button's final position, so wait for its layout
        (binding as GuideBinding).actionButton.doOnLayout {
            // This callback may run after the view is laid out later, so the finger is only added
            // if the fragment is still visible at that moment.
            if (isVisible) {
                // The card layout is the container and the action button is the target; the result
                // is kept for removal in onDestroyView.
                fingerOverlay = fingerHelper.showFinger((binding as GuideBinding).cardLayout, (binding as GuideBinding).actionButton, direction = 130f)
            }
        }

        (binding as GuideBinding).actionButton.setOnClickListener(PrimaryClickListener(this))
        (binding as GuideBinding).secondaryButton.setOnClickListener(SecondaryClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passes the stored overlay back to the helper, which may be null if the finger was never
        // shown.
        fingerHelper.removeFinger(fingerOverlay)
    }
}
