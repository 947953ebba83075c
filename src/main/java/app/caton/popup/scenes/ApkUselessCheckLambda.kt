/*
 * Filters the repository's app entries down to those still enabled on the device or first
 * installed long enough ago, and stores them in the scene's task holder, most recently updated
 * first. It then builds a detail line around the entry count and colours the count inside it. The
 * count is read through scenes.getApkList() only after tasks.set has run.
 */
package app.caton.popup.scenes

import android.graphics.Color
import android.text.SpannableString
import app.about.util.AppLog
import app.framework.core.common.base.global.baseAppComponent
import app.data.repo.ApkRepository
import support.text.StringDecoder
import app.util.text.StringOutline
import strings.codec.StringCodec

class ApkUselessCheckLambda(private val  scenes: ApkUselessPopupScenes) {

    fun checkUselessApk(): Boolean {
        val uselessApps = ApkRepository.getEntries()
            .filter { app ->
                val context = baseAppComponent.context()
                // A lookup that throws, such as for a package not present on the device, counts as
                // not installed, the same as a disabled app.
                val isInstalled = try {
                    context.packageManager.getApplicationInfo(app.packageName, 0).enabled
                } catch (e: Exception) {
                    false
                }
                // Example: an entry first installed one day ago gives about 86,400,000 ms, under
                // the limit, so it is dropped unless its app is enabled.
                val survivalTime = System.currentTimeMillis() - app.firstInstallTime
                AppLog.logError(
                    StringDecoder.decode(byteArrayOf(), 143),
                    StringCodec.decode(byteArrayOf(), 40) + isInstalled +
                        StringDecoder.decode(byteArrayOf(), 96) + survivalTime
                )

                // Kept when the app is enabled or the entry is older than three days
                isInstalled || survivalTime > 259200000L
            }

        scenes.tasks.set(
            uselessApps.sortedWith(ApkSortComparator())
        )

        // A null list counts as zero, so the text receives "0".
        val count = (scenes.getApkList()?.size ?: 0).toString()
        val builder = StringBuilder()
        StringOutline.appendDecodedThen(byteArrayOf(), 203, builder, count)
        val s1 = StringOutline.buildWithDecoded(byteArrayOf(), 141, builder)

        val model = scenes.scene
        val keys = arrayOf<String?>(count)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 87))
        val spannable = SpannableString(s1)
        // Colour the first occurrence of each key inside the text
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = s1.indexOf(key)
                    // With only one key, a missing match just leaves the text uncoloured.
                    if (start < 0) break
                    StringOutline.setColorSpan(color, spannable, start, key.length + start, 33)
                }
            }
        }
        model.setDetail(spannable)
        // Returns true whatever the filter kept, even when no entries remain.
        return true
    }
}
