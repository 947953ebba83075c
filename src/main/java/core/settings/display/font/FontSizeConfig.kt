package core.settings.display.font

import app.activity.tracker.storage.Prefs
import app.nav.core.service.hub.ServiceHub
import app.nav.core.support.textscale.TextScaleEvent

/**
 * The reading text size the user picked: 0 regular, 1 large, 2 extra large. News pages and their
 * landing pages are shown at it, and the text-scale views scale their text by [getScale].
 */
class FontSizeConfig private constructor() {

    fun getFontSize(): Int = Prefs.prefs.getInt(KEY, 0)

    /** Keeps [level] (limited to 0..2) and tells the attached text-scale views. */
    fun setFontSize(level: Int) {
        val kept = level.coerceIn(0, 2)
        Prefs.putInt(KEY, kept)
        ServiceHub.get().events().post(TextScaleEvent(SCALES[kept]))
    }

    /** The factor text is scaled by at the kept level. */
    fun getScale(): Float = SCALES[getFontSize().coerceIn(0, 2)]

    companion object {
        private const val KEY = "font.size.level"

        private val SCALES = floatArrayOf(1.0f, 1.15f, 1.3f)

        private val shared by lazy { FontSizeConfig() }

        @JvmStatic
        fun getInstance(): FontSizeConfig = shared
    }
}
