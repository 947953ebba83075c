/*
 * Checks that the ad SDK's position list becomes AdRegistry's lookups. collectPositions turns the
 * list into a Resource that is fed to configState, and loadConfig, getAdConfig and CpuResult then
 * answer by name or by position id. A failed Resource leaves all of them empty.
 */
package ad.config.helper

import app.ad.action.AdRegistry
import com.vimedia.core.kinetic.config.ADConfig
import media.model.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad SDK's config fills the ad positions the ad layer looks up. */
@RunWith(RobolectricTestRunner::class)
class AdConfigTest {

    @Test
    fun theSdkConfigFillsThePositions() {
        val config = ADConfig()
        config.oo000oO_3.add(ADConfig.o00o0o("splash", "", "pos-1"))
        config.oo000oO_3.add(ADConfig.o00o0o("video", "video", "pos-2"))
        // positions without a name, type or id are left out
        config.oo000oO_3.add(ADConfig.o00o0o(null, "", "pos-3"))
        config.oo000oO_3.add(ADConfig.o00o0o("banner", "", null))

        // Code 0 marks a successful Resource, while the failing test below uses 1 with a message
        // and no data.
        AdRegistry.instance.configState.update(Resource(0, "", config.oo000oO_3.collectPositions()))

        val positions = AdRegistry.instance.loadConfig()!!
        assertEquals(listOf("splash", "video"), positions.items.map { it.key })
        assertEquals("pos-2", AdRegistry.instance.getAdConfig("video")?.value)
        // CpuResult looks a position up the other way, from its id back to its name.
        assertEquals("video", AdRegistry.CpuResult.instance().lookup("pos-2")?.key)
        assertTrue(positions.findConfig("splash", 0)!!.canShow())
        // banner had a null id, so it was left out and has no entry.
        assertNull(AdRegistry.instance.getAdConfig("banner"))
    }

    @Test
    fun aFailedLoadLeavesNoPositions() {
        // No data, so loadConfig gives null and a lookup by name finds nothing either.
        AdRegistry.instance.configState.update(Resource(1, "no positions"))
        assertNull(AdRegistry.instance.loadConfig())
        assertNull(AdRegistry.instance.getAdConfig("splash"))
    }
}
