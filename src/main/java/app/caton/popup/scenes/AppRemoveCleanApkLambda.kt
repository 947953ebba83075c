/*
 * Builds a hint around a randomly generated count, colours that count, and sets a fixed footer on
 * the scene.
 */
package app.caton.popup.scenes

import android.graphics.Color
import android.text.SpannableString
import support.text.StringDecoder
import app.util.text.StringOutline
import strings.codec.StringCodec

class AppRemoveCleanApkLambda(private val  scenes: AppRemovePopupScenes) {

    fun cleanApk() {
        // The range is inclusive at both ends, so the value is any whole number from 1 to 10, for
        // example 7.
        val builder = StringBuilder().append((1..10).random())
        val count = StringOutline.buildWithDecoded(byteArrayOf(), 2, builder)
        val builder1 = StringBuilder()
        StringOutline.appendDecodedWith(byteArrayOf(), 156, builder1, count)
        val s1 = StringOutline.finishWithDecoded(byteArrayOf(), 236, builder1)

        scenes.scene.setFooter(StringDecoder.decode(byteArrayOf(), 138))
        val model = scenes.scene
        // The key is the whole built count string, not just the number, so all of it is coloured.
        val keys = arrayOf<String?>(count)
        val color = Color.parseColor(StringCodec.decode(byteArrayOf(), 0))
        val spannable = SpannableString(s1)
        // Colour the first occurrence of each key inside the text
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = s1.indexOf(key)
                    // If the count text is not found in s1, no span is set.
                    if (start < 0) break
                    StringOutline.setColorSpan(color, spannable, start, key.length + start, 33)
                }
            }
        }
        model.setHint(spannable)
    }
}
