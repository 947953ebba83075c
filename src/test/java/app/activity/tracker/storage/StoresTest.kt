/*
 * Checks the app's small persistent stores: Prefs with its defaults, TimeStore's login time,
 * LimitSettings.reset and SyncStoreImpl's puzzle totals. clearKvStore runs before every test and
 * empties the shared KvStore, so values written by one test do not reach the next.
 */
package app.activity.tracker.storage

import app.data.local.SyncStoreImpl
import app.phrase.model.data.Attempt
import app.settings.LimitSettings
import app.storage2.KvStore
import app.store.TimeStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoresTest {

    @Test
    fun prefsKeepEachTypeAndFallBackToDefaults() {
        // Prefs needs the application set here before its first put.
        AppHolder.application = RuntimeEnvironment.getApplication()
        Prefs.put("name", "square")
        Prefs.put("stamp", 42L)
        assertEquals("square", Prefs.getString2("name"))
        assertEquals(42L, Prefs.getLong2("stamp", 0L))
        // A key never written returns the default given to the call, for both strings and longs.
        assertEquals("none", Prefs.getString2("missing", "none"))
        assertEquals(7L, Prefs.getLong2("missing", 7L))
    }

    @Before
    fun clearKvStore() {
        KvStore.getInstance().store.clear()
    }

    @Test
    fun timeStoreKeepsTheLoginTimeItWasGiven() {
        val store = TimeStore.instance
        // An empty store gives 0.
        assertEquals(0L, store.lastLoginTime)
        store.lastLoginTime = 1_700_000_000_000L
        assertEquals(1_700_000_000_000L, store.lastLoginTime)
        // A smaller value still replaces the stored one, so the store does not keep the largest.
        store.lastLoginTime = 5L
        assertEquals(5L, store.lastLoginTime)
    }

    @Test
    fun limitSettingsResetTheLimitAndRestartTheDay() {
        val settings = LimitSettings(limit = 3, enabled = false)
        settings.timestamp = 0L
        val before = System.currentTimeMillis()
        settings.reset()
        // reset sets limit to 50 whatever it was before and leaves enabled as it was. It also
        // stamps timestamp with the current time, so the stamp is at least the time read just
        // before the call.
        assertEquals(50, settings.limit)
        assertEquals(false, settings.enabled)
        assertTrue(settings.timestamp >= before)
    }

    @Test
    fun syncStoreKeepsThePuzzleTotals() {
        val store = SyncStoreImpl()
        // An empty store gives an Attempt with found at 0.
        assertEquals(0, store.getConfig().found)
        store.setConfig(Attempt(found = 4, missed = 1))
        val kept = store.getConfig()
        assertEquals(4, kept.found)
        assertEquals(1, kept.missed)
    }
}
