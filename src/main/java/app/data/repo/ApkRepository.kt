package app.data.repo

import app.data.dao.AppEntry
import app.storage3.ApkScanner

// The APK files lying in the device storage, as the scanner finds them.
object ApkRepository {

    fun getEntries(): List<AppEntry> = ApkScanner.scanApks()
}
