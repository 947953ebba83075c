/*
 * Drives the ad SDK's config callback directly and checks what the ad registry holds afterwards:
 * ad positions for an ad config, a failed state for an ad config without positions, and a failed
 * content result when no remote config is there. Each test seeds the registry state first,
 * installs the config the callback reads through ADConfig.setCurrent, fires onConfigResult, then
 * polls the registry with waitFor because the results land on the main looper or later.
 */
package app.ad.sdk

import android.os.Looper
import app.ad.action.AdRegistry
import com.vimedia.core.kinetic.api.Constant
import com.vimedia.core.kinetic.config.ADConfig
import media.model.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad SDK's config results, handed to the ad layer's config callback, fill the ad positions and the content config. */
@RunWith(RobolectricTestRunner::class)
class AdSdkConfigTest {

    /**
     * Polls read until it gives non-null or 5 seconds pass. Each round idles the main looper so
     * posted work runs, then sleeps 20 ms for background threads. On timeout it returns null, and
     * the caller's asserts fail there.
     */
    private fun <T> waitFor(read: () -> T?): T? {
        val end = System.currentTimeMillis() + 5_000
        var value = read()
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            value = read()
        }
        return value
    }

    @Test
    fun theAdConfigResultFillsThePositions() {
        // Seeds a state that is not a success, so loadConfig only yields positions once this
        // callback has filled them.
        AdRegistry.instance.configState.update(Resource(1, "not loaded"))
        val config = ADConfig()
        config.oo000oO_3.add(ADConfig.o00o0o("splash", "", "pos-1"))
        config.oo000oO_3.add(ADConfig.o00o0o("video", "video", "pos-2"))
        // The callback reads the current ADConfig, so it must be installed before onConfigResult.
        ADConfig.setCurrent(config)

        SdkManager.instance.ConfigCallback().onConfigResult(Constant.CFGTYPE.CTYPE_AD, Constant.CFGCODE.SUCCESS)

        val positions = waitFor { AdRegistry.instance.loadConfig() }
        assertNotNull(positions)
        // The keys come back in the order they were added to oo000oO_3: "splash" first, then
        // "video".
        assertEquals(listOf("splash", "video"), positions!!.items.map { it.key })
        assertEquals("pos-2", AdRegistry.instance.getAdConfig("video")?.value)
    }

    @Test
    fun anAdConfigWithoutPositionsIsAFailedLoad() {
        // Status 0 here, so the wait below only ends when the callback has written status 1.
        AdRegistry.instance.configState.update(Resource(0, "", null))
        ADConfig.setCurrent(ADConfig())

        SdkManager.instance.ConfigCallback().onConfigResult(Constant.CFGTYPE.CTYPE_AD, Constant.CFGCODE.SUCCESS)

        val failed = waitFor { AdRegistry.instance.configState.current()?.takeIf { it.status == 1 } }
        assertNotNull(failed)
    }

    @Test
    fun theContentConfigWithoutARemoteConfigIsAFailedLoad() {
        // Cleared so that any value the wait sees comes from this callback.
        AdRegistry.instance.liveData.value = null

        SdkManager.instance.ConfigCallback().onConfigResult(Constant.CFGTYPE.CTYPE_MM, Constant.CFGCODE.SUCCESS)

        val result = waitFor { AdRegistry.instance.liveData.value }
        assertEquals(1, result!!.status)
    }
}
