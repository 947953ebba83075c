/*
 * Builds a frame that holds only the ad's media view, filling it, after detaching that view from
 * any earlier parent. The frame takes the ad's click listener and is registered with the media
 * view through viewsByGroup.
 */
package base.widget.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ad.model.AdViewInfo
import app.ad.factory.AdViewFactory

/** 模板广告视图：只放媒体视图，大小由容器按内容宽高缩放。 */
class RewardAdViewFactory : AdViewFactory {

    override fun buildView(context: Context, container: ViewGroup, info: AdViewInfo): View {
        val root = FrameLayout(context)
        (info.view.parent as? ViewGroup)?.removeView(info.view)
        root.addView(info.view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.setOnClickListener(info.clickListener)
        info.viewsByGroup?.accept(root, listOf(info.view))
        return root
    }
}
