/*
 * Feeds an InfoData forecast to InfoObserver on a live BatteryChargeFragment and checks the info
 * card. The fragment is added with commitNow and the looper idled so that its binding exists. The
 * info layout is hidden first, so its turning visible can only come from the observer. The view
 * lifecycle owner is already started, so setting the value delivers it at once.
 */
package app.scenes.lock.popup

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.activity.tracker.storage.AppHolder
import app.core.model.InfoData
import com.android.xpictsouf.tbctssquare.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoObserverTest {

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun theChargePageShowsTheFirstDaysTemperatureRangeAndItsWeatherIcon() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = BatteryChargeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        page.binding.infoLayout.visibility = View.GONE

        val forecast = MutableLiveData<InfoData>()
        forecast.observe(page.viewLifecycleOwner, InfoObserver(page))
        // Of the two days, only the first one's low and high, 3 and 12, make up the title 3~12.
        // Its unknown code leads to the fallback icon.
        forecast.value = InfoData(listOf(InfoData.Day("unknown-code", 3, 12), InfoData.Day("x", 5, 9)))

        assertEquals(View.VISIBLE, page.binding.infoLayout.visibility)
        assertEquals("3~12", page.binding.titleText.text.toString())
        // a code without its own drawable shows the plain card icon
        assertEquals(R.drawable.w6_weather_card_icon, shadowOf(page.binding.cardIcon.drawable).createdFromResId)
    }
}
