package app.documents.scan

import app.junk.model.JunkItem
import media.model.ActionCallback as ResultCallback
import media.model.MediaSection

// Scans the grouped entries and reports each group's result through onItem.
fun interface ScanSink {
    fun startScan(
        groups: Map<String, List<JunkItem>>,
        onItem: ResultCallback<MediaSection>,
        sectionType: Int
    )
}
