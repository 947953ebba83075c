package app.nav.core.support.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import app.nav.core.service.hub.ServiceHub
import core.settings.display.font.FontSizeConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the text of [textView] at its base size times the reading scale the user picked, and
 * follows changes of that scale while attached.
 */
class TextScaleHelper(
    @JvmField val textView: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) {

    /** The size the view's text has at scale 1, in [textSizeUnit]. */
    @JvmField
    var baseTextSize: Float = textView.textSize

    @JvmField
    var textSizeUnit: Int = TypedValue.COMPLEX_UNIT_PX

    @JvmField
    var scale: Float = FontSizeConfig.getInstance().getScale()

    @JvmField
    val scaleListener = ScaleListener()

    /** Starts following the scale and shows the text at the current one. */
    fun attach() {
        val events = ServiceHub.get().events()
        if (!events.isRegistered(scaleListener)) {
            events.register(scaleListener)
        }
        applyScale(FontSizeConfig.getInstance().getScale())
    }

    fun applyScale(newScale: Float) {
        scale = newScale
        textView.setTextSize(textSizeUnit, baseTextSize * scale)
    }

    inner class ScaleListener {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onScaleChanged(event: TextScaleEvent) {
            applyScale(event.scale)
        }
    }
}
