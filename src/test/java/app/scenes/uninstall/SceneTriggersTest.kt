/*
 * Checks which routes each scene reads from the server config. useConfig parses a JSON ApiResponse
 * whose data holds a b object and puts it into AppConfigManager.apiHolder, the shared holder the
 * scenes read. BatScene takes leftRoutes, WifiScene takes navRoutes and UninstallScene takes
 * innerRoutes. A config without routes, or no config at all, yields no records and a null page.
 */
package app.scenes.uninstall

import app.activity.tracker.storage.AppHolder
import app.config.store.ServerConfig
import app.network.api.AppConfigManager
import app.network.model.ApiResponse
import app.scenes.bat.BatScene
import app.scenes.wifi.WifiScene
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tz.scenes.impl.common.ScenesEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SceneTriggersTest {

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
    }

    /**
     * The argument is pasted as raw JSON into the b field, so it must itself be a valid JSON
     * object.
     */
    private fun useConfig(bConfig: String) {
        val response: ApiResponse<ServerConfig> = Gson().fromJson(
            """{"code":0,"data":{"b":$bConfig}}""",
            object : TypeToken<ApiResponse<ServerConfig>>() {}.type
        )
        AppConfigManager.apiHolder.value = response
    }

    @Test
    fun eachSceneReadsItsOwnRoutesAndTheRemovalSceneRenamesTheOneItPicks() {
        useConfig(
            """{"leftRoutes":[{"routeName":"charge"}],"navRoutes":[{"routeName":"wifi"}],
               "innerRoutes":[{"routeName":"removed"},{"routeName":"other"}]}"""
        )
        assertEquals(listOf("charge"), BatScene().triggerRecords.map { it.routeName })
        assertEquals(listOf("wifi"), WifiScene().triggerRecords.map { it.routeName })
        assertEquals(ScenesEnum.UNINSTALL.type, UninstallScene().type)

        // The app-removal scene picks its first route and gives it the name of the page it opens
        val removal = UninstallScene()
        val records = removal.triggerRecords
        // selectBestCandidate returns the first record object itself with a new name, and leaves
        // the second record, other, as it was.
        val picked = removal.selectBestCandidate(records)
        assertTrue(picked === records.first())
        assertNotEquals("removed", picked!!.routeName)
        assertEquals("other", records[1].routeName)
    }

    @Test
    fun aSceneWithoutRoutesOpensNoPage() {
        useConfig("""{"headerText":"x"}""")
        assertTrue(BatScene().triggerRecords.isEmpty())
        assertNull(BatScene().buildPage())
        // With the holder cleared, WifiScene has no config to read and builds no page.
        AppConfigManager.apiHolder.value = null
        assertNull(WifiScene().buildPage())
    }
}
