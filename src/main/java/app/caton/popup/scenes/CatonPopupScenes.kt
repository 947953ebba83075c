/*
 * Popup scene for a lagging phone, built by three overrides. buildScene gives a kind-1 card with
 * selection 3, getIconRes gives its icon, and getExtra gives a named group of two suspending
 * tasks. The first task stops background apps and writes their count into the scene's footer. The
 * second task only waits.
 */
package app.caton.popup.scenes

import app.about.util.ProcessCleaner
import app.data.dao.ActionItem
import app.data.dao.NamedGroup
import app.data.dao.TaskItem
import com.android.xpictsouf.tbctssquare.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import popup.scenes.manager.PopupScene
import support.text.StringDecoder

// The phone lags: stops the background apps, then reports how many were stopped.
class CatonPopupScenes : PopupScene() {

    override fun buildScene(): ActionItem = ActionItem(
        1, StringDecoder.decode(byteArrayOf(), 67), "", "", StringDecoder.decode(byteArrayOf(), 74), "", "", "", ""
    ).apply { selection = 3 }

    override fun getIconRes(): Int = R.drawable.j91

    override fun getExtra(): NamedGroup = NamedGroup(
        StringDecoder.decode(byteArrayOf(), 206), "",
        arrayListOf(
            TaskItem(StringDecoder.decode(byteArrayOf(), 184)) {
                // Stopping apps runs on the IO dispatcher so the caller's thread is not held while
                // it works. The returned count is what the footer shows.
                val count = withContext(Dispatchers.IO) { ProcessCleaner.killBackgroundApps() }
                getScene().setFooter(count.toString())
                // Each task pauses 700 ms before it reports success by returning true.
                delay(700L)
                true
            },
            TaskItem(StringDecoder.decode(byteArrayOf(), 195)) {
                delay(700L)
                true
            }
        )
    )
}
