/*
 * Checks that the shared SessionManager keeps a session open while both the ad config and the app
 * config are unset, and that the bypass flag completes it anyway. Completing calls the result
 * callback with true, clears resultCallback and writes a time into TimeStore's MMKV store, which
 * the test reads back.
 */
package app.permission.request.ui

import app.activity.tracker.storage.AppHolder
import app.ad.action.AdRegistry
import app.network.api.AppConfigManager
import app.store.TimeStore
import media.model.ActionCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.text.StringDecoder

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SessionManagerTest {

    @Test
    fun aSessionWaitsForTheAdAndAppConfigsUnlessTheCheckIsBypassed() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        val session = SessionManager.instance
        val results = ArrayList<Boolean>()
        // Results go into a list, so the test can tell no call apart from a call with false.
        session.resultCallback = ActionCallback { results.add(it) }

        // the singletons outlive the test classes run before this one: start with neither config in
        AdRegistry.instance.liveData.value = null
        AppConfigManager.apiHolder.value = null

        // Neither config has come in yet: the session stays open.
        assertFalse(session.completeSession("test"))
        assertTrue(results.isEmpty())

        val before = System.currentTimeMillis()
        // The second argument, true, bypasses the config check, so the session completes with both
        // configs still null.
        assertTrue(session.completeSession("test", true))
        assertEquals(listOf(true), results)
        assertNull(session.resultCallback)
        // The value read back under the StringDecoder key must be a millisecond time no earlier
        // than before, which was taken just ahead of completion.
        val stored = TimeStore.instance.mmkv.decodeLong(StringDecoder.StringDecryptorUtil(byteArrayOf(), 45), 0L)
        assertTrue(stored >= before)
    }
}
