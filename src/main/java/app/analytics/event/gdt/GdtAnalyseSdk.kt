/*
 * Registered under an ARouter path, init ignores the context and adds a new EventReporter as an
 * EventDispatcher listener.
 */
package app.analytics.event.gdt

import android.content.Context
import app.analytics.event.EventReporter
import app.debug.cache.EventDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse

@Route(path = "/platform/analysegdt/gdt")
class GdtAnalyseSdk : SdkAnalyse {

    override fun init(context: Context?) {
        EventDispatcher.addListener(EventReporter())
    }

}
