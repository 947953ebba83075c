/*
 * Shows a single ad page. The fragment inflates a layout that holds a close button and an ad
 * container. When its view is created, it asks AdLoader for an ad at the position stored in its
 * arguments. Every status the loader reports is first passed to the caller's statusCallback, and
 * some statuses, like a tap on the close view, end the page through closeAd. Instances are meant
 * to come from create, which sets both the position argument and the callback.
 */
package app.ad.flow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.flow.databinding.W3AdsAdPageBinding
import app.lock.forceshow.util.SupportComponentProvider
import media.model.ActionCallback
import app.ad.action.AdLoader
import ad.container.ContainerFactory
import ad.model.AdStatusResult
import app.ad.slot.AdSlot
import app.ui.holder2.VrbItemHolder
import app.ad.flow.ui.BaseAdFragment
import app.base.ui.HostActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.strings.StringDecryptorUtil

internal class AdFragment : BaseAdFragment() {

    /**
     * This is read from the arguments on every access, and it falls back to an empty position when
     * create was not used.
     */
    private val adPosition: String get() = arguments?.getString(POSITION_KEY).orEmpty()
    /**
     * It defaults to a consumer that ignores every status, so the ad callback and the close
     * listener can forward without a null check.
     */
    private var statusCallback: ActionCallback<AdStatus> = NoopStatusConsumer

    override fun createBindingView(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        val binding = W3AdsAdPageBinding.inflate(inflater, parent, false)
        // The listener keeps a reference to this fragment so it can report CLOSE and then close
        // the page.
        binding.closeView.setOnClickListener(CloseClickListener(this))
        return binding
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The request is tied to viewLifecycleOwner, and its container wraps the binding's
        // adContainer, so getBinding must already hold the layout inflated in createBindingView.
        AdLoader.getInstance()
            .requestSizedAd(
                adPosition,
                ContainerFactory.create((getBinding() as W3AdsAdPageBinding).adContainer),
                viewLifecycleOwner,
                VrbItemHolder(),
                callback = object : ActionCallback<AdStatusResult<AdSlot>> {
                    override fun accept(result: AdStatusResult<AdSlot>) {
                        SupportComponentProvider.createComponent().debug(StringDecryptorUtil.decrypt(byteArrayOf(), 12) + result)
                        // The caller sees each status before this page decides whether to close.
                        statusCallback.accept(result.status)
                        // Statuses at ordinals 4, 6 and 7 end the ad page
                        when (result.status.ordinal) {
                            6,
                            7 -> {
                                closeAd(this@AdFragment)
                            }
                            4 -> {
                                closeAd(this@AdFragment)
                            }
                            else -> {}
                        }
                    }
                }
            )
    }

    private object NoopStatusConsumer : ActionCallback<AdStatus> {
        override fun accept(status: AdStatus) {
        }
    }

    private class CloseClickListener(
        private val fragment: AdFragment
    ) : View.OnClickListener {

        override fun onClick(p0: View) {
            // CLOSE is reported before closing, so the caller hears of it while the fragment is
            // still attached to its activity.
            fragment.statusCallback.accept(AdStatus.CLOSE)
            closeAd(fragment)
        }
    }

    companion object {

        private const val POSITION_KEY = "adPosition"

        @JvmStatic
        fun closeAd(fragment: AdFragment) {
            // Inside a HostActivity only the page is closed through closePage, any other activity
            // is finished, and with no activity attached nothing happens.
            val activity = fragment.getActivity()
            val host = activity as? HostActivity
            host?.closePage()
            if (host == null) {
                fragment.getActivity()?.finish()
            }
        }

        /**
         * The position goes into the arguments Bundle, while the callback is assigned straight to
         * the instance field.
         */
        fun create(
            adPosition: String,
            statusCallback: ActionCallback<AdStatus>
        ): AdFragment = AdFragment().also { fragment: AdFragment ->
            fragment.arguments = Bundle().apply { putString(POSITION_KEY, adPosition) }
            fragment.statusCallback = statusCallback
        }
    }
}
