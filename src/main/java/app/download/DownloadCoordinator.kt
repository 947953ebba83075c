package app.download

import android.app.DownloadManager
import android.content.Context
import android.widget.Toast
import app.activity.tracker.storage.AppHolder
import com.android.xpictsouf.tbctssquare.R
import com.base.lib.common.log.core.impl.Logger
import common.observe.ObservableValue

/** Hands the app's downloads to the system download manager and follows them. */
object DownloadCoordinator {

    /** A download of the system download manager: its id, status and where it is saved. */
    data class DownloadTask(val id: Long, val status: Int, val localUri: String?)

    private val logger = Logger("Download")

    /** The download being followed. */
    @JvmField
    val watched = ObservableValue<DownloadTask?>()

    fun downloadManager(): DownloadManager =
        AppHolder.application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun logger(): Logger = logger

    /** Tells the user the download has started. */
    fun onDownloadStarted() {
        Toast.makeText(AppHolder.application, R.string.h_rest_download_started, Toast.LENGTH_SHORT).show()
    }

    /** The download under [downloadId], or null when the download manager does not know it. */
    fun findTask(downloadId: Long): DownloadTask? {
        val cursor = downloadManager().query(DownloadManager.Query().setFilterById(downloadId)) ?: return null
        cursor.use {
            if (!it.moveToFirst()) return null
            val status = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            val localUri = it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
            return DownloadTask(downloadId, status, localUri)
        }
    }

    /** Follows [task]: it becomes the [watched] download. */
    fun watch(task: DownloadTask?) {
        watched.postValue(task)
    }
}
