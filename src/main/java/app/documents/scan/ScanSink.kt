package app.documents.scan

import app.junk.model.JunkItem
import media.model.ActionCallback
import media.model.MediaSection

// Scans the grouped entries and reports each group's result through onItem.
fun interface ScanSink {
    fun startScan(
        groups: Map<String, List<JunkItem>>,
        onItem: ActionCallback<MediaSection>,
        sectionType: Int
    )
}
