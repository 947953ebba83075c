package lottery.mvvm.animation

import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Runs [action] when the ad is over: closed, or failed to show. */
class AdCallbackAdapter(private val action: () -> Unit) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        when (status) {
            AdStatus.CLOSE, AdStatus.ERROR -> action()
            else -> Unit
        }
    }
}
