package app.reward.dialog

import androidx.core.content.ContextCompat
import app.base.common.core.HostTaskRunner
import app.base.common.core.baseAppComponent
import app.base.reward.RewardRepository
import app.base.util.log.AppLog
import app.scheduler.UpdateScheduler
import com.android.xpictsouf.tbctssquare.R
import o000Oo0O.o0ooO00o.oO0OooOo_2
import o000Oo0O.oo0o0ooo.o0000O00.o0oo0O_2
import oO0OooOo.o00o0o.o00o0o.o0o0OO.o0o0OO

class RewardRequester(
    var host: oO0OooOo_2
) {

    companion object

    val application = baseAppComponent.application()
    var rewardService = HostTaskRunner(
        host
    )

    fun requestReward(
        rewardWrapper: RewardRepository, api: o0oo0O_2, rewardType: String,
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
                .o0o0OO {
                    callback(it)
                }
        }
    }
}
