/*
 * Drives DownloadHandler against Robolectric's shadow DownloadManager. A handler is built with a
 * URL and a name and then invoked with a string: an empty one queues the download, and an id
 * follows one. Each queued request's id is kept in DownloadHistory under the handler's name, and
 * DownloadCoordinator.watched holds the download being followed. The main looper is idled after
 * the calls, so work posted to it has run before the checks.
 */
package app.download

import android.os.Environment
import android.os.Looper
import app.activity.tracker.storage.AppHolder
import app.data.history.DownloadHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadHandlerTest {

    @Test
    fun queuesTheFileWithTheSystemDownloadManagerAndFollowsIt() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.application = app
        // Shadow of the manager the coordinator hands out; its requestCount counts both queued
        // downloads.
        val manager = shadowOf(DownloadCoordinator.downloadManager())

        DownloadHandler("http://127.0.0.1:8080/files/game.apk?from=feed", "Game")("")
        val other = DownloadHandler("http://127.0.0.1:8080/files/tool.apk", "Tool")
        other("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, manager.requestCount)

        // The history keeps the id as text, hence the toLong.
        val gameId = DownloadHistory.get("Game")!!.toLong()
        val request = shadowOf(manager.getRequest(gameId))
        assertEquals("http://127.0.0.1:8080/files/game.apk?from=feed", request.uri.toString())
        // The file is named by the URL's last path segment, without the query.
        assertTrue(request.destination.toString().endsWith(Environment.DIRECTORY_DOWNLOADS + "/game.apk"))

        // Called with a download's id, it follows that download; an id that is no number is not followed.
        val toolId = DownloadHistory.get("Tool")!!.toLong()
        assertTrue(toolId > 0)
        other("not-an-id")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(DownloadCoordinator.watched.value)
        other(toolId.toString())
        shadowOf(Looper.getMainLooper()).idle()
        // With a real id, the watched entry's localUri ends with the file name taken from the URL.
        assertEquals(toolId, DownloadCoordinator.watched.value!!.id)
        assertTrue(DownloadCoordinator.watched.value!!.localUri!!.endsWith("tool.apk"))
    }
}
