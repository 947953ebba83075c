/*
 * Popup scene for low memory. Before the scene shows, shouldShow reads the share of memory in use
 * off the main thread, writes it into the scene's subtitle, and always returns true. Its first
 * task stops background apps on the IO dispatcher and puts the count in the footer. Both tasks
 * wait 700 ms and return true.
 */
package app.caton.popup.scenes

import android.app.ActivityManager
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

// Memory is short: shows the share of memory in use, frees it by stopping background apps.
class RamPopupScenes : PopupScene() {

    override fun buildScene(): ActionItem = ActionItem(
        1, StringDecoder.decode(byteArrayOf(), 109), "", "", StringDecoder.decode(byteArrayOf(), 116), "", "", "", ""
    ).apply { selection = 4 }

    override suspend fun shouldShow(actionInfo: Any?): Boolean {
        // usedPercent is read on the IO dispatcher. The subtitle is then set from the calling
        // context, e.g. "75%".
        val used = withContext(Dispatchers.IO) { usedPercent() }
        scene.subtitle = "$used%"
        return true
    }

    private fun usedPercent(): Int {
        val info = ActivityManager.MemoryInfo()
        ProcessCleaner.getActivityManager().getMemoryInfo(info)
        // A zero or negative total would make the division below fail, so 0 is returned instead.
        if (info.totalMem <= 0L) return 0
        // Gives a whole percent, rounded down. For example, a total of 4,000 MB with 1,000 MB
        // available gives 3,000 × 100 / 4,000 = 75. Multiplying in Long before dividing keeps the
        // fraction from being lost.
        return ((info.totalMem - info.availMem) * 100L / info.totalMem).toInt()
    }

    override fun getIconRes(): Int = R.drawable.j91

    override fun getExtra(): NamedGroup = NamedGroup(
        StringDecoder.decode(byteArrayOf(), 239), "",
        arrayListOf(
            TaskItem(StringDecoder.decode(byteArrayOf(), 217)) {
                val count = withContext(Dispatchers.IO) { ProcessCleaner.killBackgroundApps() }
                getScene().setFooter(count.toString())
                delay(700L)
                true
            },
            TaskItem(StringDecoder.decode(byteArrayOf(), 228)) {
                delay(700L)
                true
            }
        )
    )
}
