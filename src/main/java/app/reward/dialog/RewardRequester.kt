package app.reward.dialog

import androidx.core.content.ContextCompat
import app.base.common.core.HostTaskRunner
import app.base.common.core.baseAppComponent
import app.base.reward.RewardRepository
import app.base.util.log.AppLog
import app.scheduler.UpdateScheduler
import com.android.xpictsouf.tbctssquare.R
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.kotlin.subscribeBy

class RewardRequester(
    var host: LifecycleOwner
) {

    companion object

    val application = baseAppComponent.application()
    var rewardService = HostTaskRunner(
        host
    )

    fun requestReward(
        rewardWrapper: RewardRepository, api: FragmentManager, rewardType: String,
        callback: (code: Int) -> Unit,
    ) {
        if (!UpdateScheduler.enabled) {
            AppLog.tag(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 225))
                .log(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 222))
            val message = application.getString(R.string.yas)
            val context = baseAppComponent.application()
            o0ooO00o.o00o0o.o00o0o.oo000oO.o00o0o(
                context, message, o000Oo0O.oo000oO.o0000O00.o00o0o.o00o0o.oo000oO(
                    context, R.drawable.hz_
                ), ContextCompat.getColor(context, R.color.rrb), ContextCompat.getColor(context, R.color.ieg),
                0, true, true
            ).show()
            return
        }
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
