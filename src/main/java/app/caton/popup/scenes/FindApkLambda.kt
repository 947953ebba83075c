/*
 * Looks up the scanned APK whose label equals apkName and, on a match, stores it on the target
 * scene and publishes its package name with a decoded suffix.
 */
package app.caton.popup.scenes

import app.data.dao.AppEntry
import app.storage3.ApkScanner
import support.strings.StringDecryptorUtil

internal class FindApkLambda(
    private val target: AppInstallPopupScene,
    private val apkName: String
) {
    fun findApk(): Boolean {
        val apks = ApkScanner.scanApks()
        // Only the first entry with a matching label is used.
        val apk: AppEntry? = apks.firstOrNull { it.label == apkName }
        return if (apk != null) {
            target.sceneRef.set(apk)
            target.getLiveData().value = apk.packageName + StringDecryptorUtil.decrypt(byteArrayOf(), 182)
            true
        } else {
            false
        }
    }
}
