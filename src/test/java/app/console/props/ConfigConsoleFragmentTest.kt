/*
 * Checks ConfigConsoleFragment. It lists 13 rows built from the remote config in
 * AppConfigManager.apiHolder, each with a title and a text. With no config, every text is empty.
 * Its switch toggles a stored boolean. open() attaches the fragment, waits for the adapter to
 * fill, and lays the list out tall enough that every row becomes a child view. lines() then reads
 * each row as a pair of title and text.
 */
package app.console.props

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.activity.tracker.storage.AppHolder
import app.cache.expiry.CacheKeys
import app.common.storage.prefs.PrefsStore
import app.config.store.ServerConfig
import app.network.api.AppConfigManager
import app.network.model.ApiResponse
import com.android.xpictsouf.tbctssquare.R
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The debug console: the remote config's values and the counters, listed one a line, and its switch. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConfigConsoleFragmentTest {

    @After
    fun tearDown() {
        // Clears the shared holder, so other tests do not see this config.
        AppConfigManager.apiHolder.value = null
    }

    /**
     * Waits up to 5 s for the adapter to have items, idling the main looper each 20 ms round.
     */
    private fun open(): Pair<ConfigConsoleFragment, List<Pair<String, String>>> {
        AppHolder.application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ConfigConsoleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding.recyclerView
        val deadline = System.currentTimeMillis() + 5_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        list.measure(0, 0)
        // RecyclerView only makes children for rows in its visible area, so a 20 000 px height
        // lets all 13 rows be bound.
        list.layout(0, 0, 1080, 20_000)
        shadowOf(Looper.getMainLooper()).idle()
        return fragment to lines(list)
    }

    /**
     * Pairs each child's title text with its value text, in on-screen order.
     */
    private fun lines(list: RecyclerView): List<Pair<String, String>> =
        (0 until list.childCount).map {
            val row = list.getChildAt(it)
            row.findViewById<TextView>(R.id.consoleItemTitle)!!.text.toString() to
                row.findViewById<TextView>(R.id.consoleItemText)!!.text.toString()
        }

    @Test
    fun theConsoleListsTheConfigValuesAndKeepsItsSwitch() {
        // no win messages: WinMsg's class set-up undoes a key's bytes with an XOR loop over an empty array, and throws
        val json = """{"b":{"fourthDelay":40,"maxTimes":3},"msgCfg":{"useNewsAd":"1"},"d":{"q1":[{},{}]},"c":{}}"""
        AppConfigManager.apiHolder.value = ApiResponse<ServerConfig>().apply { data = Gson().fromJson(json, ServerConfig::class.java) }

        val (fragment, lines) = open()
        // The row count is 13 whatever the config holds; the test without a config expects 13 too.
        assertEquals(13, fragment.binding.recyclerView.adapter!!.itemCount)
        val texts = lines.map { it.second }
        // the delays (DelayStatusLookup), the news-ad switch (ValueLookup), the list size (SizeLookup)
        assertTrue(texts[0], texts[0].contains("40"))
        assertTrue(texts[1], texts[1].endsWith("true]"))
        // "2" is the size of d.q1, which has two entries.
        assertEquals("2", texts[3])
        // the client tabs (TypesLookup): none set
        assertEquals("nullnullnullnull}", texts[2])

        val switch = fragment.binding.consoleSwitch
        val was = PrefsStore.getBoolean(CacheKeys.consoleSwitchKey, false)
        switch.performClick()
        // Reading with was as the default means a value that never got written would fail the
        // check.
        assertEquals(!was, PrefsStore.getBoolean(CacheKeys.consoleSwitchKey, was))
    }

    @Test
    fun withoutAConfigEveryValueReadsAsMissing() {
        AppConfigManager.apiHolder.value = null
        val (fragment, lines) = open()
        assertEquals(13, fragment.binding.recyclerView.adapter!!.itemCount)
        assertTrue(lines.isNotEmpty())
        // With no config, each row still shows a title but an empty value.
        assertTrue(lines.all { it.second.isEmpty() })
    }
}
