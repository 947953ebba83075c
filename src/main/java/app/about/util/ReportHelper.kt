/*
 * Builds a URL from decoded text, the channel id, the app name and the API channel, then opens it
 * through Router with no starting page. reportCrash and reportFeedback follow the same steps and
 * differ only in the decoded pieces they pass.
 */
package app.about.util

import app.config.store.ConfigStore
import app.lib.base.core.common.app.AppGlobals
import app.util.text.codec.bytes.ArrayStringDecoder
import app.web.bridge.Router
import app.web.core.api.store.ApiStore
import com.android.xpictsouf.tbctssquare.R
import support.text.StringDecoder

object ReportHelper {
    fun reportCrash() {
        // Pieces are joined in a fixed order: decoded text, channel id, decoded text, app name,
        // decoded text, then ApiStore's channel.
        val str =
            ArrayStringDecoder.decode(byteArrayOf(), 86) + getChannelId() + StringDecoder.decode(byteArrayOf(), 126) + AppGlobals.getString(R.string.app_name) + ArrayStringDecoder.decode(byteArrayOf(), 8) + ApiStore.getChannel()
        val routeParams = Router.RouteParams(
            url = str,
            tag = StringDecoder.decode(byteArrayOf(), 232),
            extra = StringDecoder.decode(byteArrayOf(), 221)
        )
        Router.openPage(null, routeParams)
    }

    // Falls back to 1 when the stored value is not a number
    fun getChannelId(): Int {
        // A stored "12" yields 12, while "abc" yields the fallback.
        return ConfigStore.getParam(
            ArrayStringDecoder.decode(byteArrayOf(), 218)
        ).toIntOrNull() ?: 1
    }

    fun reportFeedback() {
        val str =
            StringDecoder.decode(byteArrayOf(), 43) + getChannelId() + StringDecoder.decode(byteArrayOf(), 254) + AppGlobals.getString(R.string.app_name) + ArrayStringDecoder.decode(byteArrayOf(), 96) + ApiStore.getChannel()
        val routeParams = Router.RouteParams(
            url = str,
            tag = StringDecoder.decode(byteArrayOf(), 128),
            extra = ArrayStringDecoder.decode(byteArrayOf(), 146)
        )
        Router.openPage(null, routeParams)
    }
}
