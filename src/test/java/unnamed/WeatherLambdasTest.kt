package unnamed

import android.view.LayoutInflater
import android.view.View
import app.activity.tracker.storage.AppHolder
import com.android.xpictsouf.tbctssquare.R
import lib.weather.repository.cache.entry.result.WeatherResult
import lib.weather.ui.widget.card.databinding.W6WeatherCardCompactBinding
import lib.weather.ui.widget.card.databinding.WeatherBinding
import lib.weather.ui.widget.card.view.holder.impl.compact.BindingHolder
import lib.weather.ui.widget.card.view.holder.impl.detail.WeatherHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The weather cards' lambdas: the icon of the present weather and the day's temperature range. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WeatherLambdasTest {

    private val forecast = "{\"items\":[{\"temperature\":21.6},{\"temperature\":15.2},{\"temperature\":27.9}]}"

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
    }

    private fun inflater() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun theCompactCardShowsItsIconAndTheRangeOfTheForecast() {
        val holder = BindingHolder(W6WeatherCardCompactBinding.inflate(inflater(), null, false))
        TemperatureTextLambda(0, holder).invoke(WeatherResult("101010100", "{\"iconCode\":\"100\"}"))
        assertEquals(View.VISIBLE, holder.mBinding.weatherIcon.visibility)
        assertEquals(View.VISIBLE, holder.mBinding.temperature.visibility)
        assertEquals(R.drawable.w6_weather_card_icon, shadowOf(holder.mBinding.weatherIcon.drawable).createdFromResId)

        TemperatureTextLambda(1, holder).invoke(WeatherResult("101010100", forecast))
        assertEquals("15~27\u00b0", holder.mBinding.temperature.text.toString())
    }

    @Test
    fun theDetailCardShowsItsIconAndTheRangeOfTheForecast() {
        val holder = WeatherHolder(WeatherBinding.inflate(inflater(), null, false))
        WeatherIconLambda(0, holder).invoke(WeatherResult("101010100", "{\"iconCode\":\"305\"}"))
        assertEquals(View.VISIBLE, holder.mBinding.weatherIcon.visibility)
        assertEquals(R.drawable.w6_weather_icon, shadowOf(holder.mBinding.weatherIcon.drawable).createdFromResId)

        WeatherIconLambda(1, holder).invoke(WeatherResult("101010100", forecast))
        assertEquals("15~27\u00b0", holder.mBinding.temperature.text.toString())
    }

    @Test
    fun anAnswerWithoutPlaceOrTextChangesNothingAndAnEmptyForecastHasNoRange() {
        val holder = BindingHolder(W6WeatherCardCompactBinding.inflate(inflater(), null, false))
        TemperatureTextLambda(0, holder).invoke(WeatherResult("", "{\"iconCode\":\"100\"}"))
        TemperatureTextLambda(0, holder).invoke(WeatherResult("101010100", null))
        assertEquals(View.GONE, holder.mBinding.weatherIcon.visibility)
        assertNull(holder.mBinding.weatherIcon.drawable)

        TemperatureTextLambda(1, holder).invoke(WeatherResult("101010100", "{\"items\":[]}"))
        assertEquals("null~null\u00b0", holder.mBinding.temperature.text.toString())
    }

    @Test(expected = NullPointerException::class)
    fun anUnknownIndexFails() {
        WeatherIconLambda(2, null).invoke(WeatherResult("101010100", forecast))
    }
}
