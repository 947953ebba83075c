package lib.weather.data.model.util

import app.activity.tracker.storage.AppHolder
import com.android.xpictsouf.tbctssquare.R

/**
 * The weather icons of the codes: the drawable named after the code ("weather_card_<code>" on the
 * compact card, "weather_<code>" elsewhere), or the plain weather icon of that form.
 */
object WeatherHelper {

    @JvmStatic
    fun cardIconResOf(code: String): Int = iconOf("weather_card_$code", R.drawable.w6_weather_card_icon)

    @JvmStatic
    fun iconResOf(code: String): Int = iconOf("weather_$code", R.drawable.w6_weather_icon)

    private fun iconOf(name: String, plain: Int): Int {
        val context = AppHolder.application
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id != 0) id else plain
    }
}
