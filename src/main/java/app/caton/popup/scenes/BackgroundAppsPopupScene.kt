/*
 * A popup scene for clearing background apps: its action item is type 1 with selection 2, and its
 * extra group holds three tasks. The first kills background processes through ProcessCleaner and
 * writes the number killed into the scene's footer. Each task waits 700 ms and returns true.
 */
package app.caton.popup.scenes

import app.about.util.ProcessCleaner
import app.data.dao.ActionItem
import app.data.dao.NamedGroup
import app.data.dao.TaskItem
import popup.scenes.manager.PopupScene
import app.util.text.codec.bytes.ArrayStringDecoder
import support.strings.StringDecryptorUtil
import com.android.xpictsouf.tbctssquare.R
import kotlinx.coroutines.delay

class BackgroundAppsPopupScene : PopupScene(){
    override fun getIconRes(): Int = R.drawable.j91
    override fun buildScene(): ActionItem = ActionItem(
        1,
        ArrayStringDecoder.decode(byteArrayOf(), 135),
        ArrayStringDecoder.decode(byteArrayOf(), 219),
        "",
        ArrayStringDecoder.decode(byteArrayOf(), 102),
        ArrayStringDecoder.decode(byteArrayOf(), 86),
        ArrayStringDecoder.decode(byteArrayOf(), 232),
        ArrayStringDecoder.decode(byteArrayOf(), 252),
        ""
    ).apply { selection = 2 }
    override fun getExtra(): NamedGroup {
        val items = mutableListOf<TaskItem>()

        items.add(
            TaskItem(ArrayStringDecoder.decode(byteArrayOf(), 143), {
                // The footer joins decoded text, this count and a random whole number from 15 to
                // 25 inclusive; for example, 3 killed apps and a draw of 18.
                val count = ProcessCleaner.killBackgroundApps()
                // 更新 Footer 显示结果
                getScene().setFooter(ArrayStringDecoder.decode(byteArrayOf(), 130) + count + ArrayStringDecoder.decode(byteArrayOf(), 57) + (15..25).random() + StringDecryptorUtil.decode(byteArrayOf(), 204))
                delay(700)
                true
            })
        )
        // The second and third tasks only pause; they have no action of their own.
        items.add(TaskItem(ArrayStringDecoder.decode(byteArrayOf(), 102), { delay(700); true }))
        items.add(TaskItem(StringDecryptorUtil.decode(byteArrayOf(), 205), { delay(700); true }))
        return NamedGroup(ArrayStringDecoder.decode(byteArrayOf(), 100), "", items)
    }
}
