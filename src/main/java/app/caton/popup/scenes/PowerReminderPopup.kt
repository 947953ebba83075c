package app.caton.popup.scenes

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.about.util.ProcessCleaner
import app.framework.core.common.base.global.baseAppComponent
import app.battery.BatteryMonitor
import app.data.dao.ActionItem
import app.data.dao.IdCountPair
import app.data.dao.ItemDao
import app.data.dao.NamedGroup
import app.data.dao.TaskItem
import app.logging3.Logger
import app.scan.layout.GuideFragment
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder
import com.android.xpictsouf.tbctssquare.R
import com.tz.scenes.impl.ui.popup.entity.ScenesBatteryDatabase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import media.model.BiActionCallback
import kotlinx.coroutines.Dispatchers
import popup.scenes.manager.PopupScene

class PowerReminderPopup : PopupScene() {

    // Lazily creates the shared database instance, guarded by the companion object
    private val databaseLazy = lazy {
        val application = baseAppComponent.application()
        // The lazy delegate only guards this popup's own property, so the check inside this lock
        // is what lets every popup instance share one database stored on the companion.
        synchronized(ScenesBatteryDatabase) {
            if (ScenesBatteryDatabase.instance == null) {
                ScenesBatteryDatabase.instance = ScenesBatteryDatabase.getInstance(application)
            }
            ScenesBatteryDatabase.instance!!
        }
    }

    /**
     * Nothing is opened until dao() is first called, and later calls reuse the same DAO.
     */
    private val batteryDaoLazy = lazy { databaseLazy.value.getBatteryDao() }

    private fun dao() : ItemDao {
        return batteryDaoLazy.value
    }

    override fun buildScene(): ActionItem {
        // The arguments are passed by position, and selection and summary are set after
        // construction through apply.
        return ActionItem(
            8,
            StringDecoder.decode(byteArrayOf(), 173),
            StringDecoder.decode(byteArrayOf(), 199),
            "",
            StringDecoder.decode(byteArrayOf(), 195),
            ArrayStringDecoder.decode(byteArrayOf(), 216),
            ArrayStringDecoder.decode(byteArrayOf(), 190),
            StringDecoder.decode(byteArrayOf(), 253),
            StringDecoder.decode(byteArrayOf(), 241)).apply { selection = 23; summary = "" }
    }

    override fun createFragment(callback: BiActionCallback<Fragment, Boolean>): Fragment {
        // Adapts the guide fragment's three-argument listener to the two-argument callback by
        // dropping the third argument.
        return GuideFragment.newInstance { fragment, checked, _ ->
            callback.accept(fragment, checked)
        }    }

    /**
     * Looks at records from the last 30 minutes and shows only when the battery has fallen at
     * least 10 points from the highest level recorded there. For example, a peak of 80 and a
     * current level of 65 gives 15, so the popup shows with subtitle "15".
     */
    override suspend fun shouldShow(context: Any?): Boolean {
        val battery = Ref.IntRef()
        battery.element = BatteryMonitor.state.level

        val endTime = Ref.LongRef()
        endTime.element = System.currentTimeMillis()
        // 30 minutes before now
        val timeVal = Ref.LongRef()
        // 30 * 60 * 1000 is 1,800,000 ms, and the L suffix keeps the arithmetic in Long.
        timeVal.element = endTime.element - 30 * 60 * 1000L

        // The query runs on the Default dispatcher, which keeps database work off the calling
        // thread.
        val level = withContext(Dispatchers.Default) {
            dao().queryBatteryDrop(timeVal.element, endTime.element, battery.element)
        }
        Logger.printer.print(StringDecoder.decode(byteArrayOf(), 82) + " " + ArrayStringDecoder.decode(byteArrayOf(), 8) + level)

        // With no records in the window the drop is 0, and a level above every record gives a
        // negative drop, so in both cases nothing is shown.
        if (level < 10) return false

        scene.subtitle = level.toString()
        // The current level is recorded only when the popup shows, so it becomes part of the
        // history that later checks read.
        dao().insertScene()

        return true
    }

    override fun getExtra(): NamedGroup {
        // Each task returns true once its work is done, and the last two pause 700 ms before
        // returning.
        val functions = ArrayList<TaskItem>()
        functions.add(TaskItem(StringDecoder.decode(byteArrayOf(), 81)) {
            dao().insertScene()
            return@TaskItem true
        })
        functions.add(TaskItem(StringDecoder.decode(byteArrayOf(), 136)) {
            ProcessCleaner.killBackgroundApps()
            delay(700L)
            return@TaskItem true
        })
        functions.add(TaskItem(StringDecoder.decode(byteArrayOf(), 149)) {
            delay(700L)
            return@TaskItem true
        })

        return NamedGroup(ArrayStringDecoder.decode(byteArrayOf(), 188), "", functions)
    }

    @DrawableRes
    override fun getIconRes(): Int {
        return R.drawable.eyz
    }

    // Records the current battery level in the history.
    private suspend fun ItemDao.insertScene() =
        update(IdCountPair(System.currentTimeMillis(), BatteryMonitor.state.level))

    // How far the level fell from the highest one recorded between from and to down to level.
    private suspend fun ItemDao.queryBatteryDrop(from: Long, to: Long, level: Int): Int =
        (queryAfter(from).filter { it.stamp <= to }.maxOfOrNull { it.count } ?: level) - level
}
