package ad.sdk.init

import app.ad.factory.AdViewFactory
import app.transition.SessionInfo
import base.widget.factory.DefaultAdViewFactory
import base.widget.factory.RewardAdViewFactory

/**
 * What a news list hands to its ad rows and takes from its sources: the view factories an ad row is
 * built with (native ads through [adView], template ads through [actionView]) and the news items of a
 * fetched page.
 */
object NewsListAds {

    @JvmStatic
    fun adView(): AdViewFactory = DefaultAdViewFactory()

    @JvmStatic
    fun actionView(): AdViewFactory = RewardAdViewFactory()

    /** The news items of [list], in order; anything else in it is left out. */
    @JvmStatic
    fun convert(list: List<*>): List<SessionInfo> = list.filterIsInstance<SessionInfo>()
}
