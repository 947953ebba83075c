/*
 * Decides whether to show a popup for a removed app, and supplies its icon, its card content and a
 * group of three tasks. shouldShow accepts only a non-empty String and runs the removability check
 * on the IO dispatcher. The second task clears leftovers through AppRemoveCleanApkLambda, also off
 * the main thread.
 */
package app.caton.popup.scenes

import app.about.util.ProcessCleaner
import app.util.text.codec.bytes.ArrayStringDecoder
import app.data.dao.ActionItem
import app.data.dao.NamedGroup
import app.data.dao.TaskItem
import com.android.xpictsouf.tbctssquare.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import support.text.StringDecoder
import popup.scenes.manager.PopupScene

class AppRemovePopupScenes : PopupScene() {

    override suspend fun shouldShow(value: Any?): Boolean {
        // Any value that is not a String, including null, hides the popup before any check runs.
        val app = value as? String ?: return false
        if (app.isEmpty()) return false

        return withContext(Dispatchers.IO) {
            checkCanRemove()
        }
    }

    override fun getIconRes() = R.drawable.cy0

    /**
     * The card's text is decoded each time the scene is built, and selection and summary are set
     * after construction through apply.
     */
    override fun buildScene() = ActionItem(
        7,
        ArrayStringDecoder.decode(byteArrayOf(), 61),
        ArrayStringDecoder.decode(byteArrayOf(), 143),
        "",
        StringDecoder.decode(byteArrayOf(), 224),
        ArrayStringDecoder.decode(byteArrayOf(), 199),
        ArrayStringDecoder.decode(byteArrayOf(), 238),
        ArrayStringDecoder.decode(byteArrayOf(), 21),
        StringDecoder.decode(byteArrayOf(), 42)
    ).apply {
        selection = 21
        summary = ""
    }

    // Each task does its work, then waits 700 ms before reporting success.
    override fun getExtra() = NamedGroup(
        ArrayStringDecoder.decode(byteArrayOf(), 149),
        "",
        arrayListOf(
            TaskItem(ArrayStringDecoder.decode(byteArrayOf(), 127)) {
                ProcessCleaner.killBackgroundApps()
                delay(700L)
                true
            },
            TaskItem(ArrayStringDecoder.decode(byteArrayOf(), 5)) {
                removeResidue()
                delay(700L)
                true
            },
            TaskItem(StringDecoder.decode(byteArrayOf(), 98)) {
                // This task does no work of its own; it only waits and then reports success.
                delay(700L)
                true
            }
        )
    )

    // The removed app's leftovers are always offered for cleaning.
    private fun checkCanRemove(): Boolean = true

    /**
     * Hands this scene to AppRemoveCleanApkLambda, whose cleanApk does the cleanup.
     */
    private fun clearResidue() = AppRemoveCleanApkLambda(this).cleanApk()

    private suspend fun removeResidue() {
        withContext(Dispatchers.IO) {
            clearResidue()
        }
    }
}
