/*
 * Shows the outcome of a loaded resource inside a video fragment. If the resource holds a
 * fragment, that fragment replaces the empty view in the container; otherwise the empty state is
 * shown with the resource's message. Every resource is logged before either branch runs.
 */
package app.search.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.about.util.AppLog
import app.about.util.FragmentTransactions
import app.util.text.codec.bytes.ArrayStringDecoder
import com.vellafen.module.dazibao.ui.video.VideoScaleFragment
import media.model.ActionCallback
import media.model.Resource

class SearchResultConsumer<T>(fragment: VideoScaleFragment) : ActionCallback<Any?> {
    private val videoFragment: VideoScaleFragment = fragment
    override fun accept(o: Any?) {
        // Unchecked cast: an argument that is not a Resource throws ClassCastException here.
        val resource = o as Resource<T>
        AppLog.logError(
            ArrayStringDecoder.decode(byteArrayOf(), 85),
            ArrayStringDecoder.decode(byteArrayOf(), 9) + resource
        )
        // Null data, or data that is null after the cast, takes the empty-state branch.
        val fragment = resource.data as Fragment?
        if (fragment != null) {
            videoFragment.mBinding.emptyView.visibility = View.GONE
            FragmentTransactions.showFragment(
                videoFragment.childFragmentManager,
                fragment,
                videoFragment.mBinding.container.id, ""
            )
        }
        else
        {
            // 数据为空
            videoFragment.showEmptyState()
            // The loading view is hidden so only the message remains; a null message shows as
            // blank text.
            videoFragment.mBinding.loadingView.visibility = View.GONE
            videoFragment.mBinding.messageView.text =
                resource.message ?: ""
        }
    }
}
