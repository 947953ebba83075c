package app.ad.action.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ad.model.AdViewInfo
import app.ad.factory.AdViewFactory

/**
 * Builds an ad's view from a layout of its own: the holder inflates the layout, names the views that
 * show the ad's title, subtitle, source and icon, and the container its media view goes into.
 */
abstract class BaseBindingHolder : AdViewFactory {

    abstract fun createView(context: Context, parent: ViewGroup, info: AdViewInfo): View

    /** The view the ad's clicks go to. */
    open fun contentView(): View? = null

    open fun titleView(): TextView? = null

    open fun subtitleView(): TextView? = null

    /** Shows where the ad comes from. */
    open fun captionView(): TextView? = null

    open fun iconView(): ImageView? = null

    /** Marks the view as an ad. */
    open fun badgeView(): ImageView? = null

    /** Holds the ad's media view. */
    open fun container(): ViewGroup? = null

    override fun buildView(context: Context, container: ViewGroup, info: AdViewInfo): View {
        val root = createView(context, container, info)
        titleView()?.text = info.title
        subtitleView()?.text = info.subtitle
        captionView()?.text = info.source
        info.icon?.let { iconView()?.setImageBitmap(it) }
        val media = container()
        if (media != null) {
            (info.view.parent as? ViewGroup)?.removeView(info.view)
            media.removeAllViews()
            media.addView(info.view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val clickable = contentView() ?: root
        clickable.setOnClickListener(info.clickListener)
        info.viewsByGroup?.accept(media ?: container, listOfNotNull(clickable, titleView(), iconView()))
        return root
    }
}
