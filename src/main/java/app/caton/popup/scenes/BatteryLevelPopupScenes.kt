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
import app.activity.tracker.NewsResultCallback
import popup.scenes.manager.PopupScene

class BatteryLevelPopupScenes : PopupScene() {

    var type: Int = 1

    fun getSmartTasks(): List<TaskItem> {
        val list = mutableListOf<TaskItem>()
        list.add(
            TaskItem(
                name = StringDecoder.decode(byteArrayOf(), 25),
                action = {
                    ProcessCleaner.killBackgroundApps()
                    delay(700)
                    true
                }
            )
        )
        list.add(
            TaskItem(
                name = StringDecoder.decode(byteArrayOf(), 36),
                action = {
                    delay(700)
                    true
                }
            )
        )
        return list
    }

    override fun buildScene(): ActionItem {




        return ActionItem(
            groupParent = 5,
            nameSource = ArrayStringDecoder.decode(byteArrayOf(), 181),
            name = StringDecoder.decode(byteArrayOf(), 76),
            targetGroup = "",
            actionSource = StringDecoder.decode(byteArrayOf(), 68),
            action = ArrayStringDecoder.decode(byteArrayOf(), 223),
            actionProcess = StringDecoder.decode(byteArrayOf(), 176),
            actionIdentifier = ArrayStringDecoder.decode(byteArrayOf(), 200),
            actionKey = StringDecoder.decode(byteArrayOf(), 116),
            isArchived = false,
            actionToken = 512
        ).also {
            it.groupPlatSys = 17
            it.setSummary("")
        }
    }

    override fun createFragment(callback: NewsResultCallback.BiActionCallback<Fragment, Boolean>): Fragment {
       return GuideFragment.newInstance(onComplete = { home, show, type ->
           this.type = type as Int
           callback.invoke(home, show)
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
        return NamedGroup(
            label = StringDecoder.decode(byteArrayOf(), 154),
            "",
            methods = items
        )
    }

    override fun getIconRes(): Int = R.drawable.eyz
}
