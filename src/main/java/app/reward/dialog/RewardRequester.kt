/*
 * Gates reward requests on UpdateScheduler.enabled. When the flag is off, it logs, shows a custom
 * toast and returns without touching the dialog. When it is on, it posts work to a HostTaskRunner
 * tied to the lifecycle owner, and that work calls reward on the given dialog and passes each
 * emitted code to the callback.
 */
package app.reward.dialog

import androidx.core.content.ContextCompat
import app.base.common.core.HostTaskRunner
import app.framework.core.common.base.global.baseAppComponent
import app.base.library.core.dialog.BaseDialogFragment
import app.logging.Logger
import app.scheduler.UpdateScheduler
import com.android.xpictsouf.tbctssquare.R
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.appcompat.content.res.AppCompatResources
import es.dmoral.toasty.Toasty

class RewardRequester(
    var host: LifecycleOwner
) {

    companion object

    val application = baseAppComponent.application()
    /**
     * The runner is built once from the host given at construction, so assigning a new host later
     * does not change it.
     */
    var rewardService = HostTaskRunner(
        host
    )

    fun requestReward(
        rewardWrapper: BaseDialogFragment, api: FragmentManager, rewardType: String,
        callback: (code: Int) -> Unit,
    ) {
        if (!UpdateScheduler.enabled) {
            Logger.get(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 225))
                .log(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 222))
            val message = application.getString(R.string.yas)
            val context = baseAppComponent.application()
            // The icon and the two colours come from app resources; the duration 0 is
            // Toast.LENGTH_SHORT, and both trailing flags are true.
            Toasty.custom(
                context, message, AppCompatResources.getDrawable(
                    context, R.drawable.hz_
                ), ContextCompat.getColor(context, R.color.rrb), ContextCompat.getColor(context, R.color.ieg),
                0, true, true
            ).show()
            // On this path the callback is never called, so callers get no code when requests are
            // blocked.
            return
        }
        // reward runs only when the runner executes the posted block, not at the time
        // requestReward is called.
        rewardService.post {
            rewardWrapper
                .reward(
                    api,
                    rewardType
                )
                .subscribeBy {
                    callback(it)
                }
        }
    }
}
