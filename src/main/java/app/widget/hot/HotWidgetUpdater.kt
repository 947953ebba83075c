/*
 * Pushes hot-widget changes to the home screen through AppWidgetManager. Both public calls look up
 * every widget instance bound to HotWidgetProvider. update() builds fresh HotWidgetViews for each
 * instance and replaces its remote views. notifyWidgetDataChanged() only tells each instance that
 * the collection view R.id.m_p must reload its data. Both return false below Android O or when any
 * exception is raised, and otherwise return true, even when no widget is placed.
 */
package app.widget.hot

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.activity.tracker.storage.AppHolder
import app.widget.hot.view.HotWidgetViews
import com.android.xpictsouf.tbctssquare.R
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider

internal object HotWidgetUpdater {

    fun notifyWidgetDataChanged(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val componentName = ComponentName(
                    AppHolder.context,
                    HotWidgetProvider::class.java
                )
                val appWidgetManager = getAppWidgetManager(AppHolder.context)
                // A null or empty id array skips the loop, so the call still reports success.
                val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
                if (widgetIds != null) {
                    for (appWidgetId in widgetIds) {
                        appWidgetManager.notifyAppWidgetViewDataChanged(
                            appWidgetId,
                            R.id.m_p
                        )
                    }
                }
                true
            } catch (ignored: Exception) {
                ignored.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    fun update(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val componentName = ComponentName(
                    AppHolder.context,
                    HotWidgetProvider::class.java
                )
                val appWidgetManager = getAppWidgetManager(AppHolder.context)
                val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
                if (widgetIds != null) {
                    for (appWidgetId in widgetIds) {
                        // Each widget id gets its own newly built view set, refreshed before it is
                        // handed to the manager.
                        val appWidgetViews = HotWidgetViews()

                        appWidgetViews.update()

                        appWidgetManager.updateAppWidget(appWidgetId, appWidgetViews)
                    }
                }
                true
            } catch (ignored: Exception) {
                ignored.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    /**
     * 获取 AppWidgetManager 实例
     * @param context 上下文
     * @return appWidgetManager
     */
    fun getAppWidgetManager(context: Context): AppWidgetManager {
        // Returns the shared system manager for the given context.
        return AppWidgetManager.getInstance(context)
    }
}
