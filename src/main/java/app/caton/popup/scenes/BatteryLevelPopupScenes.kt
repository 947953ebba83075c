/*
 * Defines a popup scene that builds its display item, opens a guide fragment, and supplies a named
 * group of timed tasks. The type value recorded by the fragment's callback is read later by
 * getExtra.
 */
package app.caton.popup.scenes

import androidx.fragment.app.Fragment
import app.about.util.ProcessCleaner
import app.data.dao.ActionItem
import app.data.dao.NamedGroup
import app.data.dao.TaskItem
import app.util.text.codec.bytes.ArrayStringDecoder
import app.scan.layout.GuideFragment
import support.text.StringDecoder
import com.android.xpictsouf.tbctssquare.R
import kotlinx.coroutines.delay
import media.model.BiActionCallback
import popup.scenes.manager.PopupScene

class BatteryLevelPopupScenes : PopupScene() {

    /**
     * Defaults to 1 until the fragment callback overwrites it; that callback casts its third
     * argument to Int and throws if it is anything else.
     */
    var type: Int = 1

    /**
     * Builds a new list of two tasks on each call. Each check suspends for 700 ms and then returns
     * true; the first check kills background apps before waiting.
     */
    fun getSmartTasks(): List<TaskItem> {
        val list = mutableListOf<TaskItem>()
        list.add(
            TaskItem(
                key = StringDecoder.decode(byteArrayOf(), 25),
                check = {
                    ProcessCleaner.killBackgroundApps()
                    delay(700)
                    true
                }
            )
        )
        list.add(
            TaskItem(
                key = StringDecoder.decode(byteArrayOf(), 36),
                check = {
                    delay(700)
                    true
                }
            )
        )
        return list
    }

    override fun buildScene(): ActionItem {




        return ActionItem(
            5,
            ArrayStringDecoder.decode(byteArrayOf(), 181),
            StringDecoder.decode(byteArrayOf(), 76),
            "",
            StringDecoder.decode(byteArrayOf(), 68),
            ArrayStringDecoder.decode(byteArrayOf(), 223),
            StringDecoder.decode(byteArrayOf(), 176),
            ArrayStringDecoder.decode(byteArrayOf(), 200),
            StringDecoder.decode(byteArrayOf(), 116)
        ).also {
            it.selection = 17
            it.setSummary("")
        }
    }

    override fun createFragment(callback: BiActionCallback<Fragment, Boolean>): Fragment {
       // The callback stores the type before forwarding home and show, so the value is already set
       // when the callback's receiver acts.
       return GuideFragment.newInstance({ home, show, type ->
           this.type = type as Int
           callback.accept(home, show)
       })
    }

    override fun getExtra(): NamedGroup? {
        // Both type values currently yield the same tasks
        val items = mutableListOf<TaskItem>()
        if (type == 2) {
            items.addAll(getSmartTasks())
        }else{
            items.addAll(getSmartTasks())
        }
        // Wraps the tasks in a group whose second field is an empty string.
        return NamedGroup(
            StringDecoder.decode(byteArrayOf(), 154),
            "",
            items
        )
    }

    override fun getIconRes(): Int = R.drawable.eyz
}
