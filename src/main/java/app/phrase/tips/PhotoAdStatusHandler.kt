/*
 * Reacts to ad status changes for the fragment held by a RewardDialogObserver and is used as a
 * plain function of AdStatus. It switches on the enum ordinal: one value calls
 * SourceController.reportState, another shows a custom Toasty toast, and every other value is
 * ignored.
 */
package app.phrase.tips

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.anim.fly.SourceController
import com.common.base.core.di.holder.ComponentHolder
import com.android.xpictsouf.tbctssquare.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty

internal class PhotoAdStatusHandler(val fragmentHolder: RewardDialogObserver<*>) :
    (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // Throws if the holder has no fragment, so this must run only while the holder still has
        // one.
        val fragment: Fragment = fragmentHolder.fragment!!
        // Matching on ordinal ties these branches to the declaration order of AdStatus.
        when (status.ordinal) {
            3 -> SourceController.reportState()

            7 -> {
                val text = fragment.getString(R.string.iky)
                val appComponent = ComponentHolder.baseAppComponent
                val application = appComponent.application()
                // The 0 is the short duration, and the two true flags show the icon and apply the
                // tint colour.
                val normalDialog = Toasty.custom(
                    application,
                    text,
                    AppCompatResources.getDrawable(application, R.drawable.hz_),
                    ContextCompat.getColor(application, R.color.rrb),
                    ContextCompat.getColor(application, R.color.ieg),
                    0,
                    true,
                    true
                )
                normalDialog.show()
            }

            else -> {}
        }
    }

}
