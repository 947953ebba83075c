package com.vellafen.module.dazibao.ui.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ui.component.fragment.binding.BindingFragment
import app.databinding.TabContainerBinding

/**
 * The dazibao video page: a frame that shows the video fragment its source gives
 * (see SearchResultConsumer), the progress while it comes, or the empty state with a message.
 */
open class VideoScaleFragment : BindingFragment() {

    val mBinding: TabContainerBinding
        get() = binding as TabContainerBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabContainerBinding =
        TabContainerBinding.inflate(inflater, container, false)

    fun showEmptyState() {
        mBinding.emptyView.visibility = View.VISIBLE
    }
}
