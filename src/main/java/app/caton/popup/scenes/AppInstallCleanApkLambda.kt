/*
 * Deletes the file behind the scene's stored entry and clears that reference. It then sets a
 * footer and a hint in which the formatted size text is coloured.
 */
package app.caton.popup.scenes

import android.graphics.Color
import android.text.SpannableString
import app.activity.tracker.storage.StorageUtils
import com.common.util.format.file.size.SizeFormatter
import app.util.text.StringOutline
import strings.codec.StringCodec

class AppInstallCleanApkLambda(private val  scenes: AppInstallPopupScene) {

    fun cleanApk() {
        // The reference may already be empty, in which case nothing is deleted and the size stays
        // 0.
        val app = scenes.sceneRef.get()
        var size = 0L
        if (app != null) {
            // The size grows only when delete reports success, so a failed delete still reports
            // zero.
            if (StorageUtils.delete(app.version)) size += app.updateTime
        }
        // Cleared whatever the outcome, so a second call finds null and reports zero.
        scenes.sceneRef.set(null)

        val count = SizeFormatter.format(size)
        val builder = StringBuilder()
        StringOutline.appendDecodedThen(byteArrayOf(), 146, builder, count)
        val s1 = StringOutline.buildWithDecoded(byteArrayOf(), 227, builder)

        scenes.scene.setFooter(StringCodec.decode(byteArrayOf(), 168))
        val model = scenes.scene
        val keys = arrayOf<String?>(count)
        val color = Color.parseColor(StringCodec.decode(byteArrayOf(), 242))
        val spannable = SpannableString(s1)
        // Colour the first occurrence of each key inside the text
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = s1.indexOf(key)
                    if (start < 0) break
                    StringOutline.setColorSpan(color, spannable, start, key.length + start, 33)
                }
            }
        }
        model.setHint(spannable)
    }
}
