/*
 * Tests a BaseApplication subclass whose initServices sets shared services from the options that
 * getSourceProvider returns, and whose loadCachedSource hands those options to HttpBridge. With
 * debug on, the cache flag is set, the logger gets the tag "weather" and verbose output, and the
 * error reporter gets a LogCallback. With debug off, the cache flag is cleared again, because
 * these services are global and the later call overwrites the earlier one.
 */
package app.weather.base

import android.app.Application
import app.common.core.kit.util.log.Logger
import app.debug.cache.CacheFlagManager
import app.weather.data.bridge.BridgeOptions
import app.weather.data.bridge.HttpBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.error.report.ErrorReporter
import java.util.concurrent.Callable

/** The weather base: the services it sets up from its source options, and the bridge it hands them to. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BaseApplicationTest {

    /**
     * The name Callable supplies what the bridge takes as its tag, and each construction chooses
     * debug.
     */
    private class Options(override val debug: Boolean) : BridgeOptions {
        override val nameProvider = Callable { "weather-test" }
    }

    private class WeatherApp(application: Application, val options: BridgeOptions) : BaseApplication(application) {
        override fun getSourceProvider(): BridgeOptions = options
    }

    @Test
    fun theServicesFollowTheDebugSwitchAndTheBridgeTakesTheOptions() {
        val app = RuntimeEnvironment.getApplication()
        val weather = WeatherApp(app, Options(debug = true))
        weather.initServices()
        assertTrue(CacheFlagManager.isCacheFlagSet())
        // The cache flag's context provider hands back the wrapped application, not the wrapper.
        assertSame(app, CacheFlagManager.contextProvider!!.call())
        assertEquals("weather", Logger.impl!!.tag)
        assertTrue(Logger.impl!!.verbose)
        assertTrue(ErrorReporter.callback is LogCallback)

        weather.loadCachedSource()
        assertSame(weather.options, HttpBridge.getInstance().options)
        assertEquals("weather-test", HttpBridge.getInstance().tag)

        // A second setup with debug off clears the flag that the first one set.
        WeatherApp(app, Options(debug = false)).initServices()
        assertTrue(!CacheFlagManager.isCacheFlagSet())
    }
}
