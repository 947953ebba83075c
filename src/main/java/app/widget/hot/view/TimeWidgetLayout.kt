/*
 * Inflates layout eo9 for the app package, adding no behaviour.
 */
package app.widget.hot.view

import android.widget.RemoteViews
import app.activity.tracker.storage.AppHolder
import com.android.xpictsouf.tbctssquare.R

class TimeWidgetLayout : RemoteViews(AppHolder.getContext().packageName, R.layout.eo9)
