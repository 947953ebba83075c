/*
 * The contract for turning loaded ad content into the view shown inside a container.
 */
package app.ad.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ad.model.AdViewInfo

/** 由广告内容建出展示广告的视图。 */
interface AdViewFactory {
    fun buildView(context: Context, container: ViewGroup, info: AdViewInfo): View
}
