/*
 * Popup scene for a joined Wi-Fi network: a kind-1 card with selection 12 and its own icon.
 * Neither of its two tasks does work of its own. Each waits 700 ms and returns true, so the two
 * together take about 1.4 s.
 */
package app.caton.popup.scenes

import app.data.dao.ActionItem
import app.data.dao.NamedGroup
import app.data.dao.TaskItem
import com.android.xpictsouf.tbctssquare.R
import kotlinx.coroutines.delay
import popup.scenes.manager.PopupScene
import support.text.StringDecoder

// A Wi-Fi network was joined: runs the network checks one after another.
class WifiConnectScene : PopupScene() {

    override fun buildScene(): ActionItem = ActionItem(
        1, StringDecoder.decode(byteArrayOf(), 95), "", "", StringDecoder.decode(byteArrayOf(), 102), "", "", "", ""
    ).apply { selection = 12 }

    override fun getIconRes(): Int = R.drawable.eum

    override fun getExtra(): NamedGroup = NamedGroup(
        StringDecoder.decode(byteArrayOf(), 49), "",
        arrayListOf(
            TaskItem(StringDecoder.decode(byteArrayOf(), 27)) {
                delay(700L)
                true
            },
            TaskItem(StringDecoder.decode(byteArrayOf(), 38)) {
                delay(700L)
                true
            }
        )
    )
}
