package com.tz.scenes.impl.ui.ul.style.plaque

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.activity.tracker.NewsResultCallback
import app.ad.action.AdLoader
import app.popup.scenes.PopupSceneArgs
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import media.model.ActionCallback
import o000Oo0O.oO0OooOO.o0o000oO

/**
 * The plaque page of a scene's flow: shows the ads of the flow's steps one after another over its
 * activity and, after each one ends, tells [resultCallback] how many are still to show.
 */
class AdPFragment : Fragment() {

    var resultCallback: NewsResultCallback.ActionCallback<Any>? = null

    private val pending = ArrayDeque<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: PopupSceneArgs? = arguments?.getParcelable(o0o000oO.oOOOO00O(byteArrayOf(), 69))
        pending.clear()
        listOf(args?.stepAd1, args?.stepAd2, args?.stepAd3, args?.stepAd4)
            .filterNot { it.isNullOrEmpty() }
            .forEach { pending.addLast(it!!) }
        if (pending.isEmpty()) {
            resultCallback?.accept(0)
            return
        }
        showNext()
    }

    private fun showNext() {
        val adId = pending.removeFirstOrNull() ?: return
        AdLoader.getInstance().showAdInActivity(adId, requireActivity(), viewLifecycleOwner, ActionCallback { result ->
            when (result.status) {
                AdStatus.CLOSE, AdStatus.ERROR -> {
                    resultCallback?.accept(pending.size)
                    if (pending.isNotEmpty() && isAdded) {
                        showNext()
                    }
                }

                else -> {}
            }
        })
    }
}
