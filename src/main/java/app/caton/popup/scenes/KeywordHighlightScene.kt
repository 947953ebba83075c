/*
 * Builds a keyword popup item. Before it is shown, shouldShow replaces the item's detail with
 * decoded text in which a number-derived fragment is colored and set in bold. The number comes
 * from the context, and shouldShow always returns true once the detail is set.
 */
package app.caton.popup.scenes

import android.graphics.Color
import android.text.SpannableString
import com.android.xpictsouf.tbctssquare.R
import app.data.dao.ActionItem
import app.data.dao.NamedGroup
import popup.scenes.manager.PopupScene
import app.text.bytes.ByteStrings
import support.strings.StringDecryptorUtil
import app.security.text.codec.ObfuscatedTextDecoder

class KeywordHighlightScene : PopupScene() {
    override fun buildScene(): ActionItem {
        val name = StringDecryptorUtil.decrypt(byteArrayOf(), 98)
        val ruleAction = ByteStrings.decode(byteArrayOf(), 132)
        val id = ByteStrings.decode(byteArrayOf(), 133)
        val detail = StringDecryptorUtil.decrypt(byteArrayOf(), 103)
        val action = ActionItem(9, name, "", "", ruleAction, id, detail, "", "", false)
        action.selection = 25
        return action
    }

    override fun getExtra(): NamedGroup? {
        return null
    }

    override suspend fun shouldShow(context: Any?): Boolean {
        // A context that is not a String, or not an integer, falls back to 4, so the builder
        // starts with 3. A context of "10" gives 9.
        val counterValue = (context as? String)?.toIntOrNull() ?: 4
        val builder = StringBuilder().append(counterValue - 1)
        val text = ObfuscatedTextDecoder.decodeAppend(byteArrayOf(), 47, builder)
        val articleRef = scene

        // text is appended here, so the search below always finds it, at its first occurrence,
        // which may fall inside the leading part.
        val mainText = ByteStrings.decode(byteArrayOf(), 47) + text + ""

        val highlightColor = Color.parseColor(StringDecryptorUtil.decrypt(byteArrayOf(), 17))
        val keywords = arrayOf<String?>(text)
        val detail = SpannableString(mainText)
        // Each keyword found in the text is colored and set in bold
        if (highlightColor != 0) {
            for (word in keywords) {
                if (word != null) {
                    val position = mainText.indexOf(word, startIndex = 0, ignoreCase = false)
                    // break ends the whole loop rather than skipping one keyword. With a single
                    // keyword the effect is the same.
                    if (position < 0) break
                    ObfuscatedTextDecoder.setColorSpan(highlightColor, detail, position, word.length + position, 33)
                    ObfuscatedTextDecoder.setStyleSpan(1, detail, position, word.length + position, 33)
                }
            }
        }
        // The styled text goes onto the scene's item even when no span was applied.
        articleRef.setDetail(detail)
        return true
    }

    override fun getIconRes(): Int {
        return R.drawable.eum
    }
}
