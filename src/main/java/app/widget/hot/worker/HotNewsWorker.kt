/*
 * Fetches the news list in the background and keeps at most eight items. It stores them in the
 * shared HotWidgetProvider state, then redraws the widget on the main thread. The layout, items
 * and subtitle are all written before either widget call runs. getDelay asks for a fixed
 * ten-minute wait between runs.
 */
package app.widget.hot.worker

import app.transition.SessionInfo
import app.fragments.DefaultLogger
import app.logging.Logger
import app.news.baidu.CpuAdLoader
import app.widget.holder.WidgetStateHolder
import app.widget.hot.HotWidgetUpdater
import app.ad.tracking.DefaultImageState
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o000Oo0O.oO0OooOO.o0o000oO

class HotNewsWorker() : DefaultImageState() {
    override suspend fun awaitResult(): Boolean {
        Logger.info(
            DefaultLogger.instance,
            o0o000oO.oOOOO00O(byteArrayOf(), 255),
            o0o000oO.oOOOO00O(byteArrayOf(), 165)
        )
        val result = CpuAdLoader.lazyInstance.value.getList()
        val widgetState = HotWidgetProvider.state
        // The unchecked cast yields null when data is null. For example, 12 items are cut to the
        // first 8, while a null list stays null and selects layout 2.
        var all = result.data as List<SessionInfo>?

        // the widget shows at most 8 items
        val SIU = if ((all?.size ?: 0) > 8) all?.subList(0, 8) ?: all else all

        // 2: no data, 3: list of news
        widgetState.layout = if (SIU.isNullOrEmpty()) {
            2
        } else {
            3
        }
        widgetState.items = SIU
        // Empty when there are no items or the first item has no summary.
        widgetState.subtitle = SIU?.getOrNull(0)?.summary ?: ""

        // The views are rebuilt first, then the collection views are told to reload.
        withContext(Dispatchers.Main) {
            HotWidgetUpdater.update()
            HotWidgetUpdater.notifyWidgetDataChanged()
        }
        // Reports success even if both widget calls returned false.
        return true
    }


    override fun getDelay(attempt: Int): Long {
        // Reading value creates the holder if it does not exist yet; the result is unused.
        WidgetStateHolder.lazyInstance.value
        // refresh every 10 minutes
        return 600000L
    }


}
