/*
 * A popup scene that decides, on a background thread, whether to offer clearing a list of app
 * entries, then runs three timed steps when used. The tasks reference is read by canShow and by
 * the cleanup step, and the cleanup step empties it. The second of the steps from getExtra deletes
 * through StorageUtils.delete, passing each entry's version.
 */
package app.caton.popup.scenes

import androidx.fragment.app.Fragment
import app.data.dao.ActionItem
import app.data.dao.AppEntry
import app.data.dao.NamedGroup
import app.data.dao.TaskItem
import app.feed.adapters.ApkUselessFragment
import app.activity.tracker.storage.StorageUtils
import app.text.bytes.ByteStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import media.model.BiActionCallback
import support.text.StringDecoder
import popup.scenes.manager.PopupScene
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

class ApkUselessPopupScenes : PopupScene() {

    @JvmField
    val tasks = AtomicReference<List<AppEntry>>()

    fun getApkList(): List<AppEntry>? {
        return tasks.get()
    }

    override fun buildScene(): ActionItem {
        val action = ActionItem(
            1,
            StringDecoder.decode(byteArrayOf(), 188),
            StringDecoder.decode(byteArrayOf(), 173),
            "",
            StringDecoder.decode(byteArrayOf(), 173),
            StringDecoder.decode(byteArrayOf(), 255),
            ByteStrings.decode(byteArrayOf(), 239),
            ByteStrings.decode(byteArrayOf(), 2),
            ""
        )
        action.selection = 18
        return action
    }

    override fun createFragment(onClickCallback: BiActionCallback<Fragment, Boolean>): Fragment {
        val fragment = ApkUselessFragment()
        // The callback is handed to the fragment unchanged, so the fragment reports back to
        // whoever called createFragment.
        fragment.callback = onClickCallback
        return fragment
    }

    override suspend fun shouldShow(context: Any?): Boolean {
        // The check runs on the IO dispatcher, so the caller's coroutine is suspended rather than
        // blocked while it works.
        return withContext(Dispatchers.IO) {
            checkShouldShow()
        }
    }

    // The scene is only entered once at least three entries are known.
    override fun canShow(context: Any?): Boolean {
        // A null list counts as size 0. For example, no list or two entries both give false, while
        // three give true.
        return (getApkList()?.size ?: 0) >= 3
    }

    override fun getExtra(): NamedGroup {
        val tasks = ArrayList<TaskItem>()
        // Each of the three steps suspends for 700 ms and returns true, so the group takes at
        // least 2.1 s in total.
        tasks.add(
            TaskItem(
                ByteStrings.decode(byteArrayOf(), 39),
                {
                    delay(700)
                    true
                }
            )
        )
        tasks.add(
            TaskItem(
                ByteStrings.decode(byteArrayOf(), 21),
                {
                    // Deletion runs on IO first, and the step then still waits its 700 ms like the
                    // others.
                    withContext(Dispatchers.IO) {
                        checkTaskData()
                    }
                    delay(700)
                    true
                }
            )
        )
        tasks.add(
            TaskItem(
                StringDecoder.decode(byteArrayOf(), 218),
                {
                    delay(700)
                    true
                }
            )
        )
        return NamedGroup(
            StringDecoder.decode(byteArrayOf(), 239),
            "",
            tasks
        )
    }

    /**
     * Every call builds a new ApkUselessCheckLambda around this scene.
     */
    private fun checkShouldShow(): Boolean = ApkUselessCheckLambda(this).checkUselessApk()

    // Deletes the APK files that the check kept, then forgets them.
    private fun checkTaskData() {
        // A null list deletes nothing. Entries are deleted in list order.
        getApkList()?.forEach { StorageUtils.delete(it.version) }
        // After this, canShow returns false, because 0 is less than 3.
        tasks.set(emptyList())
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 149)
        }
    }
}
