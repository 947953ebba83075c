package popup.scenes.manager

import androidx.fragment.app.Fragment
import com.android.xpictsouf.tbctssquare.R
import app.data.dao.ActionItem
import app.data.dao.NamedGroup
import com.app.scenes.impl.ui.popup.view.fragment.factory.PopupFragmentFactory
import media.model.BiActionCallback

abstract class PopupScene {

    private var cachedScene: ActionItem? = null

    // Builds the scene once and reuses it afterwards.
    fun getScene(): ActionItem {
        return cachedScene ?: buildScene().also { cachedScene = it }
    }

    abstract fun buildScene(): ActionItem

    // The scene's built item, as the scenes and their helpers read it.
    @get:JvmName("sceneItem")
    val scene: ActionItem
        get() = getScene()

    open fun createFragment(actionCallback: BiActionCallback<Fragment, Boolean>): Fragment =
        PopupFragmentFactory.create(actionCallback)

    open suspend fun shouldShow(actionInfo: Any? = null): Boolean {
        return false
    }

    open fun canShow(actionInfo: Any?): Boolean{
        return true
    }

    open fun getIconRes(): Int {
        return R.drawable.no4
    }

    open fun getExtra(): NamedGroup? {
        return null
    }

    /** The texts the result page shows: the scene's subtitle and footer, which its guide page leaves out. */
    fun resultContent(): ResultContent = ResultContent(scene.subtitle, scene.footer)

    class ResultContent(val title: CharSequence, val message: CharSequence)
}
