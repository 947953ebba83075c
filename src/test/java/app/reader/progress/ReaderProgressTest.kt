/*
 * Checks how ReaderViewModel treats a stored SyncConfig record according to its day. A JSON record
 * from today keeps its segments and its count. A record from another day, an empty string or a
 * read error falls back to the default: three disabled segments of lengths 5, 10 and 15, with a
 * status of 30. The save test sets an old record, calls loadProgress and parses the JSON written
 * to the preference_store shared preferences.
 */
package app.reader.progress

import android.content.Context
import app.activity.tracker.storage.AppHolder
import app.sync.config.SyncConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReaderProgressTest {

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
    }

    /**
     * Polls every 10 ms for up to 5 seconds until the preferences hold any entry. It then returns
     * the first value as a string, or null if nothing was written.
     */
    private fun stored(): String? {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preference_store", Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 5_000
        while (prefs.all.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return prefs.all.values.firstOrNull() as String?
    }

    /**
     * Builds a record stamped now. Its third argument is the count that comes back as statusCode,
     * so today(7) gives 7.
     */
    private fun today(retries: Int) = SyncConfig(true, 3, retries, System.currentTimeMillis(),
        listOf(SyncConfig.Segment(1, 5, 5, true)))

    @Test
    fun todaysRecordIsKeptAndAnOldOneIsReplacedByTheDefault() {
        val model = ReaderViewModel()

        // a record of today is read back as it is, with its count
        ProgressResponseHandler<String>(model).accept(Gson().toJson(today(7)))
        assertEquals(7, model.statusCode.current())
        assertTrue(model.progress.current()!!.enabled)
        assertEquals(1, model.progress.current()!!.segments.size)

        // a record of another day, or none, gives the default three stages and 30
        val old = today(7).apply { timestamp = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L }
        ProgressResponseHandler<String>(model).accept(Gson().toJson(old))
        assertEquals(30, model.statusCode.current())
        assertEquals(listOf(5, 10, 15), model.progress.current()!!.segments.map { it.length })
        assertFalse(model.progress.current()!!.enabled)
        ProgressResponseHandler<String>(model).accept("")
        assertEquals(30, model.statusCode.current())

        // a failed read falls back to the default too
        model.progress.update(today(2))
        ProgressErrorHandler<Throwable>(model).accept(IllegalStateException("read failed"))
        assertEquals(3, model.progress.current()!!.segments.size)
    }

    @Test
    fun savingAnOldRecordStoresTheDefaultInItsPlace() {
        val model = ReaderViewModel()
        // A timestamp of 0 is the epoch, which is never today.
        val old = today(9).apply { timestamp = 0L }
        model.progress.update(old)
        model.loadProgress()
        val saved = Gson().fromJson(stored(), SyncConfig::class.java)
        assertEquals(3, saved.segments.size)
        assertFalse(saved.enabled)
    }
}
