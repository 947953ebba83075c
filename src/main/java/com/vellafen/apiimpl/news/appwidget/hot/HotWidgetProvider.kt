/*
 * Reacts to home-screen widget lifecycle broadcasts and owns the state that the widget's list
 * reads. Enabling the first widget schedules two background workers through ProxyWorker, and
 * disabling the last widget cancels them. One specific broadcast action triggers a refresh. If no
 * items are held yet, the layout code is set to 1 so the list shows a status message, the widget
 * is redrawn and its data is marked changed. In every case the news worker is then scheduled at
 * once. onUpdate rebuilds and pushes views for each widget ID, and the StateHolder companion keeps
 * one WidgetState shared by this provider and the list factory.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import support.strings.StringDecryptorUtil
import app.util.text.codec.bytes.ArrayStringDecoder
import app.fragments.DefaultLogger
import app.widget.model.WidgetState
import app.widget.hot.worker.HotNewsWorker
import app.widget.hot.worker.HotTimeWorker
import app.widget.hot.HotWidgetUpdater
import app.widget.hot.view.HotWidgetViews

class HotWidgetProvider : AppWidgetProvider() {
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        DefaultLogger.debug(
            ArrayStringDecoder.decode(byteArrayOf(), 97),
            ArrayStringDecoder.decode(byteArrayOf(), 186)
        )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        DefaultLogger.debug(
            StringDecryptorUtil.decrypt(byteArrayOf(), 120),
            StringDecryptorUtil.decrypt(byteArrayOf(), 60)
        )
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        DefaultLogger.debug(
            StringDecryptorUtil.decrypt(byteArrayOf(), 113),
            ArrayStringDecoder.decode(byteArrayOf(), 225)
        )
        // Both workers are cancelled once the last widget instance is removed, so no refresh work
        // keeps running while no widget is shown.
        ProxyWorker.cancelWorker(HotNewsWorker::class.java)
        ProxyWorker.cancelWorker(HotTimeWorker::class.java)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        DefaultLogger.debug(
            StringDecryptorUtil.decrypt(byteArrayOf(), 37),
            StringDecryptorUtil.decrypt(byteArrayOf(), 118)
        )
        // The news worker is scheduled with a 5000 ms delay, while the time worker is scheduled
        // with no delay.
        ProxyWorker
            .scheduleWorker(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(5))
        ProxyWorker
            .scheduleWorker(HotTimeWorker::class.java, TimeUnit.SECONDS.toMillis(0))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class dispatches the standard widget broadcasts to onUpdate, onEnabled and the
        // other callbacks; the checks below only gate the extra action handling.
        super.onReceive(context, intent)
        if (context == null) {
            return
        }
        if (intent == null) {
            return
        }
        // Broadcasts without an action are ignored once the base dispatch has run.
        val action = intent.action ?: return
        DefaultLogger.debug(
            ArrayStringDecoder.decode(byteArrayOf(), 23),
            ArrayStringDecoder.decode(byteArrayOf(), 158) + action
        )
        if (action == StringDecryptorUtil.decrypt(byteArrayOf(), 77)) {
            val state = StateHolder.state
            val items = state.items
            // The status layout is forced only when the list is null or empty; existing items stay
            // on screen while new ones are fetched.
            if (items.isNullOrEmpty()) {
                // Writes through the shared state, so the list factory sees layout 1 on its next
                // onDataSetChanged and shows the first status message in every row.
                StateHolder.state.layout = 1
                HotWidgetUpdater.update()
                HotWidgetUpdater.notifyWidgetDataChanged()
            }
            // Runs whatever the item check found, with zero delay.
            ProxyWorker.scheduleWorker(
                HotNewsWorker::class.java,
                TimeUnit.SECONDS.toMillis(0L)
            )
        }
    }

    override fun onRestored(
        context: Context?,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?
    ) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        DefaultLogger.debug(
            StringDecryptorUtil.decrypt(byteArrayOf(), 219),
            ArrayStringDecoder.decode(byteArrayOf(), 133)
        )
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        DefaultLogger.debug(
            ArrayStringDecoder.decode(byteArrayOf(), 229),
            StringDecryptorUtil.decrypt(byteArrayOf(), 4)
        )
        if (context == null) {
            return
        }
        if (appWidgetManager == null) {
            return
        }
        if (appWidgetIds == null) {
            return
        }
        // Each widget ID gets a freshly built view set; an empty array updates nothing.
        for (appId in appWidgetIds) {
            val views = HotWidgetViews()
            views.update()
            appWidgetManager.updateAppWidget(appId, views)
        }
    }

    companion object StateHolder {
        /**
         * Holds the one shared state. It starts with a default WidgetState, so the first reader
         * finds an object already in place.
         */
        private val stateRef: AtomicReference<WidgetState> =
            AtomicReference(WidgetState())

        init {
            // Decodes these strings once when the class loads; the results are not kept.
            ArrayStringDecoder.decode(byteArrayOf(), 53)
            StringDecryptorUtil.decrypt(byteArrayOf(), 147)
            ArrayStringDecoder.decode(byteArrayOf(), 143)
        }

        val state: WidgetState
            get() {
                // The null branch replaces a cleared reference with a new default state, so
                // callers always receive a non-null object.
                var state: WidgetState? = stateRef.get()
                if (state == null) {
                    state = WidgetState()
                    stateRef.set(state)
                }
                return state
            }

        fun setMessage(message: String?) {
            // A null message is stored as an empty title.
            state.title = (message ?: "")
        }
    }
}
