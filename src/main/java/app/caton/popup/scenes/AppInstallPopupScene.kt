package app.caton.popup.scenes

import androidx.lifecycle.MutableLiveData
import app.data.dao.ActionItem
import app.data.dao.AppEntry
import app.data.dao.NamedGroup
import app.data.dao.TaskItem
import com.android.xpictsouf.tbctssquare.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import popup.scenes.manager.PopupScene
import support.text.StringDecoder
import java.util.concurrent.atomic.AtomicReference

// After an app is installed, offers to delete the APK file it was installed from.
class AppInstallPopupScene : PopupScene() {

    @JvmField
    val sceneRef = AtomicReference<AppEntry?>()

    private val liveData = MutableLiveData<String>()

    fun getLiveData(): MutableLiveData<String> = liveData

    override fun buildScene(): ActionItem = ActionItem(
        2, StringDecoder.decode(byteArrayOf(), 81), "", "", StringDecoder.decode(byteArrayOf(), 88), "", "", "", ""
    ).apply { selection = 20 }

    // The installed package name comes as the value; the scene shows when its APK is found.
    override suspend fun shouldShow(actionInfo: Any?): Boolean {
        val apkName = actionInfo as? String ?: return false
        if (apkName.isEmpty()) return false
        // The lambda posts to the live data, so it runs on the caller's (main) thread.
        return FindApkLambda(this, apkName).findApk()
    }

    override fun canShow(actionInfo: Any?): Boolean = sceneRef.get() != null

    override fun getIconRes(): Int = R.drawable.gnp

    override fun getExtra(): NamedGroup = NamedGroup(
        StringDecoder.decode(byteArrayOf(), 173), "",
        arrayListOf(
            TaskItem(StringDecoder.decode(byteArrayOf(), 151)) {
                withContext(Dispatchers.IO) { AppInstallCleanApkLambda(this@AppInstallPopupScene).cleanApk() }
                delay(700L)
                true
            },
            TaskItem(StringDecoder.decode(byteArrayOf(), 162)) {
                delay(700L)
                true
            }
        )
    )
}
