/*
 * Base for ScanSink scanners: subclasses check two atomic flags during a scan and use newEntry to
 * turn each found file into a MediaItem.
 */
package app.documents.scan

import android.net.Uri
import java.util.concurrent.atomic.AtomicBoolean
import media.model.MediaItem

abstract class BaseScanner : ScanSink {
    val running = AtomicBoolean(true)
    val cancelled = AtomicBoolean(false)

    // Builds one result entry; label goes to desc and desc goes to title.
    fun newEntry(
        type: Int,
        subtype: Int,
        pkg: String,
        label: String? = "",
        desc: String? = "",
        path: String,
        size: Long,
        uri: Uri? = null
    ): MediaItem {
        // Type and subtype are stored in position and count, and the package in album; duration is
        // always zero.
        return MediaItem(
            album = pkg,
            position = type,
            count = subtype,
            title = desc.orEmpty(),
            artist = label.orEmpty(),
            duration = 0L,
            size = size,
            path = path,
            uri = uri
        )
    }
}
