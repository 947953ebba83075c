/*
 * Shows two banner ads through the shared AdLoader, one in each container of the inflated
 * AdBannerBinding, and passes each banner's status to one of two caller-supplied callbacks. The
 * four public properties only wrap private fields, and onViewCreated reads those fields. Set them
 * before the view is created, or the banners load with empty strings and callbacks that do
 * nothing. The first banner, or the close button, can finish the host activity. The second banner
 * only reports its status and recolours its container.
 */
package app.ad.banner.flow

import ad.container.ContainerFactory
import app.ad.slot.AdSlot
import app.ui.holder2.BannerViewHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.action.AdLoader
import app.databinding.AdBannerBinding
import app.lock.forceshow.util.SupportComponentProvider
import app.permission.request.ui.throttleClicks
import app.base.ui.component.fragment.binding.BindingFragment
import com.android.xpictsouf.tbctssquare.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import media.model.ActionCallback
import app.util.text.codec.bytes.ArrayStringDecoder
import support.strings.StringDecryptorUtil

private typealias AdStatusResult = ad.model.AdStatusResult<AdSlot>

class AdBannerFragment : BindingFragment() {

    private var subtitle: String = ""
    private var buttonText: String = ""
    // Both defaults ignore every status, so an unset handler drops events without failing.
    private var callback: ActionCallback<AdStatus> = NoOpStatusConsumer.NOOP_CLOSE
    private var closeCallback: ActionCallback<AdStatus> = NoOpStatusConsumer.NOOP

    /** The names the page's factory sets them under. */
    var statusHandler: ActionCallback<AdStatus>
        get() = callback
        set(value) { callback = value }
    // Receives the statuses of the second banner, which never close the activity.
    var resultHandler: ActionCallback<AdStatus>
        get() = closeCallback
        set(value) { closeCallback = value }
    // Passed as the first argument of the primary showBanner call.
    var subtitleText: String
        get() = subtitle
        set(value) { subtitle = value }
    // Backs buttonText, which is the first argument of the secondary showBanner call, not a title
    // view.
    var titleText: String
        get() = buttonText
        set(value) { buttonText = value }

    companion object {
        init {
            StringDecryptorUtil.decrypt(byteArrayOf(), 72)
        }
    }

    // attachToParent is false because the fragment's view is attached by the fragment machinery,
    // not here.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return AdBannerBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adLoaderProxy = AdLoader.getInstance()
        // Only this banner gets a BannerViewHolder. Both calls tie loading to viewLifecycleOwner
        // instead of the fragment itself.
        adLoaderProxy.showBanner(
            subtitle,
            ContainerFactory.create((binding as AdBannerBinding).adContainer),
            viewLifecycleOwner,
            BannerViewHolder(),
            callback = object : ActionCallback<AdStatusResult> {
                // Logs each result, forwards its status, then decides by enum ordinal whether to
                // leave. A status with ordinal 5 is forwarded but keeps the activity open.
                // Reordering AdStatus would change which statuses finish it.
                override fun accept(t: AdStatusResult) {
                    val logger = SupportComponentProvider.createComponent()
                    val prefix = ArrayStringDecoder.decode(byteArrayOf(), 6)
                    // XOR-chained decode of an obfuscated string
                    val bs = byteArrayOf()
                    for (i in 6 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (238 xor bs[0].toInt()).toByte()
                    logger.log("$prefix${String(bs, Charsets.UTF_8)}:$t")
                    // callback is read when each result arrives, so a handler reassigned after
                    // onViewCreated still gets later events.
                    callback.accept(t.status)
                    when (t.status.ordinal) {
                        4, 6, 7 -> finishHost()

                        else -> {}
                    }
                }
            })

        AdLoader.getInstance().showBanner(
            buttonText,
            ContainerFactory.create((binding as AdBannerBinding).secondaryAdContainer),
            viewLifecycleOwner,
            callback = object : ActionCallback<AdStatusResult> {
                override fun accept(t: AdStatusResult) {
                    SupportComponentProvider.createComponent().log(ArrayStringDecoder.decode(byteArrayOf(), 248) + t)
                    closeCallback.accept(t.status)
                    when (t.status.ordinal) {
                        // Ordinal 3 is the only status with a visible effect here. It sets a
                        // colour background on the secondary container.
                        3 -> {
                            (binding as AdBannerBinding).secondaryAdContainer.setBackgroundResource(R.color.ebi)
                        }

                        else -> {}
                    }
                }
            })

        (binding as AdBannerBinding).closeButton.throttleClicks {
            // CLOSE is reported before finishing, so the handler runs while the activity is still
            // alive.
            callback.accept(AdStatus.CLOSE)
            finishHost()
        }
    }

    private fun finishHost() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Both instances ignore their input. order only tells NOOP and NOOP_CLOSE apart, and the
    // private constructor limits the type to those two constants.
    private class NoOpStatusConsumer private constructor(private val order: Int) : ActionCallback<AdStatus> {
        override fun accept(t: AdStatus?) {
            when (this.order) {
                0,
                1 -> {
                }
            }
        }

        companion object {
            val NOOP: ActionCallback<AdStatus> = NoOpStatusConsumer(0)
            val NOOP_CLOSE: ActionCallback<AdStatus> = NoOpStatusConsumer(1)
        }
    }
}
