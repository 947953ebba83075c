package app.ad.flow.fragment.click

import app.popup.scenes.PopupSceneArgs
import app.ad.action.AdLoader
import app.phrase.core.base.viewmodel.BaseViewModel

class StepAdViewModel : BaseViewModel() {
    @get:JvmName("requireArgs")
    @set:JvmName("bindArgs")
    lateinit var args: PopupSceneArgs

    private val presenter: MutableMap<String, String> by lazy {
        args.toParamMap()
    }

    /** Preloads the ad configured for the given step (1 to 4); other steps and empty ids are ignored. */
    fun openStep(step: Int) {
        val adId = when (step) {
            1 -> args.stepAd1
            2 -> args.stepAd2
            3 -> args.stepAd3
            4 -> args.stepAd4
            else -> ""
        }
        if (adId.isNullOrEmpty()) return
        AdLoader.getInstance().preloadAd(adId)
    }
}
