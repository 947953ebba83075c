package app.sdk.core

import android.app.Activity
import me.jessyan.autosize.AutoSizeConfig

/** Told before and after a page's screen is adapted; keeps the last page adapted. */
class ScreenAdaptListener : AutoSizeConfig.OnAdaptListener {

    @Volatile
    var lastAdapted: String? = null

    override fun onAdaptBefore(target: Any, activity: Activity) {
    }

    override fun onAdaptAfter(target: Any, activity: Activity) {
        lastAdapted = target.javaClass.name
    }
}
