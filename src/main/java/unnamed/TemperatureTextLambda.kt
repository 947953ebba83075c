/*
 * Two-mode callback that takes a cached WeatherResult and updates a compact weather card held by
 * its owner. The owner must be a BindingHolder whose binding is a W6WeatherCardCompactBinding, or
 * the casts throw ClassCastException. Both modes return Unit without touching the views when the
 * result id is empty, its JSON is null or empty, or parsing yields null.
 */
package unnamed

import android.view.View
import common.util.json.JsonUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import lib.weather.data.model.remote.api.entity.ForecastInfo
import lib.weather.data.model.remote.api.entity.WeatherIconInfo
import lib.weather.data.model.util.WeatherHelper
import lib.weather.data.model.util.temperature.TemperatureHelper
import lib.weather.repository.cache.entry.result.WeatherResult
import lib.weather.ui.widget.card.databinding.W6WeatherCardCompactBinding
import lib.weather.ui.widget.card.view.holder.impl.compact.BindingHolder

class TemperatureTextLambda(
    @JvmField val index: Int,
    @JvmField val owner: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    // index 0 shows the weather icon, index 1 fills in the temperature range
    override fun invoke(arg: Any?): Any? {
        if (index != 0) {
            if (index != 1) {
                // Any index other than 0 or 1 throws here, so whoever creates this must pass one
                // of those two.
                throw NullPointerException()
            }
            val result = arg as WeatherResult
            if (result.id.isNotEmpty()) {
                if (!result.json.isNullOrEmpty()) {
                    val forecast = JsonUtils.fromJson(result.json, ForecastInfo::class.java)
                    if (forecast != null) {
                        // A null items list leaves pair null, and the text then reads null~null°;
                        // an item whose temperature is null throws NullPointerException.
                        val list = forecast.items?.map { it.temperature!!.toInt() }
                        val pair = if (list != null) TemperatureHelper.minMax(list) else null
                        val binding = (owner as BindingHolder).mBinding as W6WeatherCardCompactBinding
                        // If minMax returns (18, 25), the label becomes 18~25°.
                        binding.temperature.text = "${pair?.first}~${pair?.second}\u00b0"
                    }
                }
            }
            return Unit
        }
        val result = arg as WeatherResult
        if (result.id.isNotEmpty()) {
            if (!result.json.isNullOrEmpty()) {
                val info = JsonUtils.fromJson(result.json, WeatherIconInfo::class.java)
                if (info != null) {
                    val binding = (owner as BindingHolder).mBinding as W6WeatherCardCompactBinding
                    binding.weatherIcon.visibility = View.VISIBLE
                    binding.temperature.visibility = View.VISIBLE
                    // The icon resource comes from the card-specific mapping of the parsed icon
                    // code.
                    val iconRes = WeatherHelper.cardIconResOf(info.iconCode)
                    binding.weatherIcon.setImageResource(iconRes)
                }
            }
        }
        return Unit
    }
}
