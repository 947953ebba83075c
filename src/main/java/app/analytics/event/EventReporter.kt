/*
 * Forwards analytics events to TJManager with device properties attached. The context comes from
 * ComponentHolder and is fetched lazily on the first report.
 */
package app.analytics.event

import android.content.Context
import app.nav.core.AnalyticsSink
import app.deviceinfo.DeviceInfo
import com.common.base.core.di.holder.ComponentHolder
import com.vimedia.tj.TJManager
import support.text.StringDecoder

class EventReporter : AnalyticsSink {
    private val contextLazy = lazy {
        ComponentHolder.baseAppComponent.context()
    }
    private val context: Context?
        get() = contextLazy.value

    override fun report(eventId: String) {
        TJManager.getInstance().event(context, eventId, DeviceInfo.getInfo(false))
    }

    override fun reportEvent(eventId: String, params: Map<String, String>) {
        // Params are merged into the device properties, so a param with the same key replaces the
        // device value.
        val props = DeviceInfo.getInfo(false)
        if (params.isNotEmpty()) {
            props.putAll(params)
        }
        TJManager.getInstance().event(context, eventId, props)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 191)
        }
    }
}
