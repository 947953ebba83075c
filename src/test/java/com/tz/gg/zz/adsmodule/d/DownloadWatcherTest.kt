/*
 * Checks DownloadWatcher in two ways. Running AdInitializer().init registers exactly one watcher,
 * with a filter for DownloadManager.ACTION_DOWNLOAD_COMPLETE. For a cancel intent, onReceive
 * writes one log line under its tag only when the intent carries a Long id extra, and that line
 * ends with the id. Intents without the id leave that tag's log empty, whether or not a context is
 * passed.
 */
package com.tz.gg.zz.adsmodule.d

import android.app.DownloadManager
import android.content.Intent
import app.activity.tracker.storage.AppHolder
import com.vellafen.apiimpl.ad.AdInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import support.text.StringDecoder

/** The ad module's download watcher, as the ad start registers it. */
@RunWith(RobolectricTestRunner::class)
class DownloadWatcherTest {

    @Test
    fun theAdStartRegistersTheWatcherForTheSystemsDownloads() {
        // AppHolder.application is set before init, which runs the ad start on this application.
        AppHolder.application = RuntimeEnvironment.getApplication()
        AdInitializer().init()

        // The shadow application lists every receiver registered on it. Filtering by type counts
        // watchers only, so a second registration would show up as a size of 2.
        val watchers = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .filter { it.broadcastReceiver is DownloadWatcher }
        assertEquals(1, watchers.size)
        assertTrue(watchers[0].intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    @Test
    fun aCancelWithAnIdIsWrittenToTheTaskLogAndOneWithoutIsNot() {
        val watcher = DownloadWatcher(RuntimeEnvironment.getApplication())
        // The actions and extras are hidden strings, read here the same way.
        val cancel = Intent(StringDecoder.decode(byteArrayOf(), 248))
        // Clearing the log first means only this test's lines are counted.
        ShadowLog.clear()

        // First a copy of the intent with a context, then the original with a null context.
        // Neither carries the id, so neither may log.
        watcher.onReceive(RuntimeEnvironment.getApplication(), Intent(cancel))
        watcher.onReceive(null, cancel)
        assertTrue(ShadowLog.getLogsForTag(StringDecoder.decode(byteArrayOf(), 30)).isEmpty())

        // With the id 7L added, the single log message must end in "7".
        cancel.putExtra(StringDecoder.decode(byteArrayOf(), 128), 7L)
        watcher.onReceive(RuntimeEnvironment.getApplication(), cancel)
        val logs = ShadowLog.getLogsForTag(StringDecoder.decode(byteArrayOf(), 30))
        assertEquals(1, logs.size)
        assertTrue(logs[0].msg.endsWith("7"))
    }
}
