package app.ad.dialog

import androidx.fragment.app.FragmentActivity
import ad.loader.AdLoader
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import media.model.ActionCallback

/**
 * Shows the dialog ad of [name] over [activity] and hands each status it reports to [callback].
 */
object DialogAds {

    @JvmStatic
    fun showDialogAd(activity: FragmentActivity, name: String, callback: ActionCallback<AdStatus?>) {
        AdLoader.loadAd(name, activity.supportFragmentManager) { status -> callback.accept(status) }
    }
}
