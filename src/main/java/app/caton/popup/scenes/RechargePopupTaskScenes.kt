/*
 * Popup scene for a connected charger: a kind-4 card with selection 15 and its own icon. Its first
 * task stops the background apps, then waits 700 ms. The second task only waits 700 ms. Both tasks
 * return true.
 */
package app.caton.popup.scenes

import app.about.util.ProcessCleaner
import app.data.dao.ActionItem
import app.data.dao.NamedGroup
import app.data.dao.TaskItem
import com.android.xpictsouf.tbctssquare.R
import kotlinx.coroutines.delay
import popup.scenes.manager.PopupScene
import support.text.StringDecoder

// The charger is connected: speeds charging up by stopping the background apps.
class RechargePopupTaskScenes : PopupScene() {

    override fun buildScene(): ActionItem = ActionItem(
        4, StringDecoder.decode(byteArrayOf(), 123), "", "", StringDecoder.decode(byteArrayOf(), 130), "", "", "", ""
    ).apply { selection = 15 }

    override fun getIconRes(): Int = R.drawable.ak2

    override fun getExtra(): NamedGroup = NamedGroup(
        StringDecoder.decode(byteArrayOf(), 16), "",
        arrayListOf(
            TaskItem(StringDecoder.decode(byteArrayOf(), 250)) {
                // Unlike the memory scenes, this call runs in the task's own context, not on the
                // IO dispatcher, and its count is dropped instead of shown.
                ProcessCleaner.killBackgroundApps()
                delay(700L)
                true
            },
            TaskItem(StringDecoder.decode(byteArrayOf(), 5)) {
                delay(700L)
                true
            }
        )
    )
}
