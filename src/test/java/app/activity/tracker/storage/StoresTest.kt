package app.activity.tracker.storage

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoresTest {

    @Test
    fun prefsKeepEachTypeAndFallBackToDefaults() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        Prefs.put("name", "square")
        Prefs.put("stamp", 42L)
        assertEquals("square", Prefs.getString2("name"))
        assertEquals(42L, Prefs.getLong2("stamp", 0L))
        assertEquals("none", Prefs.getString2("missing", "none"))
        assertEquals(7L, Prefs.getLong2("missing", 7L))
    }
}
