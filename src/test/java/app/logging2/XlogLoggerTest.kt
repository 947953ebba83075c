package app.logging2

import android.util.Log
import app.logging.AppLogger
import app.logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class XlogLoggerTest {

    @Test
    fun appLogLinesGoThroughXlogAtTheirPriority() {
        AppLogger.getInstance().value = XlogLogger()
        ShadowLog.clear()

        AppLogger.getInstance().log(4, "Feed", "loaded", null)
        AppLogger.getInstance().log(5, "Feed", "slow", null)
        AppLogger.getInstance().log(6, "Feed", "failed", IllegalStateException("boom"))

        // Only the app's lines: the start's background work may log beside them.
        val logs = ShadowLog.getLogs().filter { it.tag == XlogLogger().logger.tag }
        assertEquals(listOf(Log.INFO, Log.WARN, Log.ERROR), logs.map { it.type })
        assertTrue(logs[0].msg.startsWith("Feed") && logs[0].msg.endsWith("loaded"))
        assertTrue(logs[1].msg.endsWith("slow"))
        // An error with a throwable carries its stack trace.
        assertTrue(logs[2].msg.contains("IllegalStateException: boom"))
        // So does one logged through the app's logger.
        Logger.create("Feed").error("Feed", "lost", IllegalStateException("gone"))
        assertTrue(ShadowLog.getLogs().last { it.tag == XlogLogger().logger.tag }.msg.contains("IllegalStateException: gone"))

        // A disabled app logger writes nothing.
        AppLogger.getInstance().enabled = false
        AppLogger.getInstance().log(4, "Feed", "hidden", null)
        assertEquals(4, ShadowLog.getLogs().count { it.tag == XlogLogger().logger.tag })
        AppLogger.getInstance().enabled = true
    }
}
