/*
 * Tests the parser that turns stored JSON into LimitSettings and resets settings saved on an
 * earlier day. Settings with a timestamp from a previous day come back with a limit of 50 and a
 * fresh timestamp, while settings from today come back unchanged. Empty, null or malformed text
 * gives null rather than an exception.
 */
package app.timing

import app.settings.LimitSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonParserTest {

    private val parser = JsonParser("limits", LimitSettings::class.java)

    @Test
    fun settingsOfAnEarlierDayAreResetWhenRead() {
        // The timestamp is one full day earlier, 24 * 60 * 60 * 1000 = 86,400,000 ms, which falls
        // on the previous day.
        val yesterday = System.currentTimeMillis() - 24L * 60 * 60 * 1000
        val before = System.currentTimeMillis()
        val settings = parser.apply("""{"timestamp":$yesterday,"limit":3,"enabled":false}""") as LimitSettings
        assertEquals(50, settings.limit)
        assertEquals(false, settings.enabled)
        // The new timestamp is no earlier than the time read before parsing, so it marks the
        // moment of the reset.
        assertTrue(settings.timestamp >= before)
    }

    @Test
    fun settingsOfTodayAreKeptAsStored() {
        val now = System.currentTimeMillis()
        val settings = parser.apply("""{"timestamp":$now,"limit":3,"enabled":false}""") as LimitSettings
        assertEquals(3, settings.limit)
        assertEquals(now, settings.timestamp)
    }

    @Test
    fun emptyOrBrokenTextGivesNoSettings() {
        assertNull(parser.apply(""))
        assertNull(parser.apply(null))
        assertNull(parser.apply("{not json"))
    }
}
