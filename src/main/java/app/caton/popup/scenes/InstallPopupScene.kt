/*
 * Builds the install popup's action item from decoded strings. Its detail text is a title label
 * followed by a highlighted segment in a decoded color. The popup can be shown in any context.
 * createFragment passes the caller's callback to the fragment factory inside DismissCallback, so
 * whatever value the factory passes back, the caller always receives false.
 */
package app.caton.popup.scenes

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import com.android.xpictsouf.tbctssquare.R
import app.data.dao.ActionItem
import media.model.BiActionCallback
import popup.scenes.manager.PopupScene
import com.app.scenes.impl.ui.popup.view.fragment.factory.PopupFragmentFactory
import app.text.bytes.ByteStrings
import support.strings.StringDecryptorUtil
import app.security.text.codec.ObfuscatedTextDecoder

class InstallPopupScene : PopupScene() {
    override fun buildScene(): ActionItem {
        val name = ByteStrings.decode(byteArrayOf(), 52)
        val key = ByteStrings.decode(byteArrayOf(), 105)
        val ruleAction = ByteStrings.decode(byteArrayOf(), 18)
        val id = ByteStrings.decode(byteArrayOf(), 74)
        val titleLabel = StringDecryptorUtil.decrypt(byteArrayOf(), 24)
        val highlight = ByteStrings.decode(byteArrayOf(), 69)
        // The span offsets below assume titleLabel's characters come first in this text. With a
        // 5-character label and a 3-character highlight, the span covers indexes 5 to 8.
        val detail = SpannableString(ObfuscatedTextDecoder.concat(titleLabel, highlight))
        val color = Color.parseColor(ByteStrings.decode(byteArrayOf(), 17))
        // Colors the part that follows the title label
        detail.setSpan(ForegroundColorSpan(color), titleLabel.length, highlight.length + titleLabel.length, 17)
        // The empty strings fill item slots that this popup leaves unset.
        val item = ActionItem(2, name, key, "", ruleAction, id, detail, "", "")
        item.selection = 26
        return item
    }

    override fun createFragment(callback: BiActionCallback<androidx.fragment.app.Fragment, Boolean>): androidx.fragment.app.Fragment {
        return PopupFragmentFactory.create(DismissCallback<Any, Any>(callback))
    }

    override fun getIconRes(): Int {
        return R.drawable.gnp
    }

    /**
     * Returns true for any context, null included, so the scene is never filtered out here.
     */
    override fun canShow(context: Any?): Boolean {
        return true
    }

    // Hands the fragment on to the delegate, always with false
    class DismissCallback<T, O>(
        val delegate: BiActionCallback<androidx.fragment.app.Fragment, Boolean>
    ) : BiActionCallback<androidx.fragment.app.Fragment, Boolean> {
        override fun accept(fragment: androidx.fragment.app.Fragment, args: Boolean) {
            delegate.accept(fragment, false)
        }
    }
}
