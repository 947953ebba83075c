/*
 * Checks how a server config answer becomes the news config. Setting an answer on
 * AppConfigManager.apiHolder reaches the AdConfigObserver that the app's start registered. Calling
 * onChanged on a new AdConfigObserver does the same directly. Either way, FragmentRegistry gets
 * the config, the enabled flag, retryCount, maxRetries and the font size, and the router is asked
 * for the news. setUp resets the registry to enabled false, retryCount 1 and maxRetries 3. The
 * Prefs are also cleared there, so the asserted values come only from the answer given in each
 * test.
 */
package app.ads.launch

import androidx.fragment.app.Fragment
import app.activity.tracker.storage.AppHolder
import app.activity.tracker.storage.Prefs
import app.config.store.ServerConfig
import app.data.core.service.ConfigStore
import app.fragments.FragmentRegistry
import app.fragments.FragmentRouter
import app.fragments.FragmentRouterApi
import app.network.api.AppConfigManager
import app.network.model.ApiResponse
import com.google.gson.Gson
import core.settings.display.font.FontSizeConfig
import media.model.ActionCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdConfigObserverTest {

    /** Stands in the router's place to see that the news cache is asked after the config. */
    private class RecordingRouter : FragmentRouterApi {
        /**
         * Counts queryAvailable calls. The tests install it through
         * FragmentRouter.getInstance().value before an answer arrives.
         */
        var queried = 0

        override fun createFragment(id: Int, name: String): Fragment? = null

        /**
         * Answers true at once, on the caller's thread.
         */
        override fun queryAvailable(callback: ActionCallback<Boolean>) {
            queried++
            callback.accept(true)
        }
    }

    /**
     * Wraps a Gson-parsed ServerConfig in an ApiResponse with code 0, which is how a config answer
     * reaches the observers.
     */
    private fun answer(json: String): ApiResponse<ServerConfig> =
        ApiResponse<ServerConfig>().apply {
            code = 0
            data = Gson().fromJson(json, ServerConfig::class.java)
        }

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        Prefs.prefs.edit().clear().commit()
        // Clears any published config, so current() reflects only this test's answer.
        FragmentRegistry.instance.listeners.setValue(null)
        FragmentRegistry.instance.enabled = false
        FragmentRegistry.instance.retryCount = 1
        FragmentRegistry.instance.maxRetries = 3
    }

    @Test
    fun theStartTurnsEachConfigAnswerIntoTheNewsConfigAndAsksForTheNews() {
        // These ConfigStore values are copied into the published config: url, author, region, name
        // and rating below.
        ConfigStore.sessionKey = "http://127.0.0.1:1/"
        ConfigStore.key = "tt-key"
        ConfigStore.region = "r1"
        ConfigStore.name = "p1"
        ConfigStore.rating = "4"
        // the app's start (NewsRouterCallback, run by the Application of the manifest) watches the answers
        val router = RecordingRouter()
        FragmentRouter.getInstance().value = router

        // Traced values: useNewsAd "1" gives enabled true, newsFirstAd "2" gives retryCount 2,
        // newsAdInterval "5" gives maxRetries 5, newsFont "2" gives font size 2, and sdkType "bd"
        // with baidu appid "a1" gives appId "bd" and app id value "a1".
        AppConfigManager.apiHolder.setValue(answer(
            "{\"msgCfg\":{\"sdkType\":\"bd\",\"baidu\":{\"appid\":\"a1\"},\"useNewsAd\":\"1\"," +
                "\"newsFirstAd\":\"2\",\"newsAdInterval\":\"5\",\"newsFont\":\"2\"}}"
        ))

        val config = FragmentRegistry.instance.current()!!
        assertEquals("bd", config.appId)
        assertEquals("a1", config.appIdValue!!.getAppId())
        assertEquals("http://127.0.0.1:1/", config.url)
        assertEquals("tt-key", config.author)
        assertEquals("r1", config.region)
        assertEquals("p1", config.name)
        assertEquals("4", config.rating)
        assertTrue(FragmentRegistry.instance.enabled)
        assertEquals(2, FragmentRegistry.instance.retryCount)
        assertEquals(5, FragmentRegistry.instance.maxRetries)
        assertEquals(2, FontSizeConfig.getInstance().getFontSize())
        // once per watcher: the start's, and those of the earlier tests' starts in this process
        assertTrue(router.queried >= 1)
    }

    @Test
    fun anAnswerWithoutTheNewsSectionPublishesTheDefaultConfigAndKeepsTheSwitches() {
        // Set beforehand to show that an answer without msgCfg leaves the font size alone.
        FontSizeConfig.getInstance().setFontSize(2)
        FragmentRouter.getInstance().value = RecordingRouter()

        // Calls the observer directly, so only this observer runs and no other watcher of
        // apiHolder is involved.
        AdConfigObserver<Any?>(AppConfigManager.getInstance()).onChanged(answer("{\"params\":{}}"))

        val config = FragmentRegistry.instance.current()!!
        // No msgCfg means no app id value, yet a config is still published.
        assertNull(config.appIdValue)
        assertFalse(FragmentRegistry.instance.enabled)
        assertEquals(1, FragmentRegistry.instance.retryCount)
        assertEquals(3, FragmentRegistry.instance.maxRetries)
        assertEquals(2, FontSizeConfig.getInstance().getFontSize())
    }

    @Test
    fun aFontSizeOtherThanSmallOrLargeBecomesTheMiddleOneAndMissingCountsTakeTheirDefaults() {
        FragmentRouter.getInstance().value = RecordingRouter()

        // newsFont "7" is neither of the two values kept as they are, so it maps to 1. newsFirstAd
        // and newsAdInterval are absent, and the counts read 1 and 3.
        AdConfigObserver<Any?>(AppConfigManager.getInstance()).onChanged(answer(
            "{\"msgCfg\":{\"sdkType\":\"tt\",\"useNewsAd\":\"0\",\"newsFont\":\"7\"}}"
        ))

        assertEquals(1, FontSizeConfig.getInstance().getFontSize())
        assertFalse(FragmentRegistry.instance.enabled)
        assertEquals(1, FragmentRegistry.instance.retryCount)
        assertEquals(3, FragmentRegistry.instance.maxRetries)
        assertEquals("tt", FragmentRegistry.instance.current()!!.appId)
    }
}
