/*
 * Builds a vertical feed ad card: the title, then the ad's media view inside a frame, then the
 * subtitle and source text. The whole card takes the ad's click listener. The media view is
 * detached from any earlier parent before reuse. The frame, together with the title and media
 * view, is handed to viewsByGroup.
 */
package base.widget.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import ad.model.AdViewInfo
import app.ad.factory.AdViewFactory

/** 信息流广告视图：标题、媒体视图、描述与按钮文字。 */
open class DefaultAdViewFactory : AdViewFactory {

    override fun buildView(context: Context, container: ViewGroup, info: AdViewInfo): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val title = TextView(context)
        title.text = info.title
        root.addView(title)
        val media = FrameLayout(context)
        (info.view.parent as? ViewGroup)?.removeView(info.view)
        media.addView(info.view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mediaHeight(context, info)))
        root.addView(media)
        val summary = TextView(context)
        // The source follows after two spaces, and only when it is not empty.
        summary.text = if (info.source.isEmpty()) info.subtitle else info.subtitle + "  " + info.source
        root.addView(summary)
        root.setOnClickListener(info.clickListener)
        info.viewsByGroup?.accept(media, listOf(title, info.view))
        return root
    }

    /**
     * A positive index is used as the media height in pixels. Otherwise the height is 180 dp, for
     * example 540 px at density 3.
     */
    protected fun mediaHeight(context: Context, info: AdViewInfo): Int =
        if (info.index > 0) info.index else (context.resources.displayMetrics.density * 180).toInt()
}
