/*
 * Supplies the rows of a collection-backed home-screen widget list. The service hands Android a
 * HotListFactory. The factory reads the layout code and the item list from
 * HotWidgetProvider.StateHolder when it is created, and reads them again each time the data set is
 * reported changed. Android then asks for a fixed eight rows. Each row shows either a numbered
 * item summary with a click fill-in carrying that summary, or a status message chosen by the
 * layout code where no usable item exists.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.android.xpictsouf.tbctssquare.R
import support.strings.StringDecryptorUtil
import app.util.text.codec.bytes.ArrayStringDecoder
import app.fragments.DefaultLogger
import app.transition.SessionInfo
import app.widget.hot.view.TimeWidgetLayout

class HotListService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        // Each call builds a new factory, which holds nothing but what it reads from the shared
        // holder.
        return HotListFactory(this)
    }

    internal class HotListFactory(context: Context) : RemoteViewsFactory {
        override fun onCreate() {
            DefaultLogger.debug(
                ArrayStringDecoder.decode(byteArrayOf(), 91),
                StringDecryptorUtil.decrypt(byteArrayOf(), 240)
            )
            val state = HotWidgetProvider.StateHolder.state
            mLayout = state.layout
            mItems = state.items
        }

        override fun onDataSetChanged() {
            DefaultLogger.debug(
                ArrayStringDecoder.decode(byteArrayOf(), 241),
                StringDecryptorUtil.decrypt(byteArrayOf(), 205)
            )
            // Re-reads the shared state so that rows built after a data-change notification use
            // the provider's latest layout code and items; otherwise the factory would keep the
            // values read in onCreate.
            val state = HotWidgetProvider.StateHolder.state
            mLayout = state.layout
            mItems = state.items
        }

        override fun onDestroy() {
            DefaultLogger.debug(
                ArrayStringDecoder.decode(byteArrayOf(), 231),
                ArrayStringDecoder.decode(byteArrayOf(), 70)
            )
        }

        override fun getCount(): Int {
            // The count does not follow the list size. Positions past the list's end reach
            // getViewAt with a null item and render the status row, so with three items, positions
            // 3 through 7 show the status text.
            return 8
        }

        override fun getViewAt(index: Int): RemoteViews {
            // getOrNull turns an out-of-range index or a null list into a null item instead of
            // throwing.
            val item = mItems?.getOrNull(index)
            DefaultLogger.debug(
                StringDecryptorUtil.decrypt(byteArrayOf(), 7),
                ArrayStringDecoder.decode(byteArrayOf(), 61) + item
            )
            val views = TimeWidgetLayout()
            // An item whose summary is null or empty is treated the same as a missing one.
            if (item == null || item.summary.isNullOrEmpty()) {
                views.setViewVisibility(R.id.item_container, View.GONE)
                views.setViewVisibility(R.id.status_text, View.VISIBLE)
                // Layout codes 1 and 2 each select their own message; any other value, including
                // the initial 0, leaves the status text empty.
                views.setTextViewText(
                    R.id.status_text, when (mLayout) {
                        1 -> StringDecryptorUtil.decrypt(byteArrayOf(), 50)
                        2 -> ArrayStringDecoder.decode(byteArrayOf(), 178)
                        else -> ""
                    }
                )
            } else {
                views.setViewVisibility(R.id.item_container, View.VISIBLE)
                views.setViewVisibility(R.id.status_text, View.GONE)
                // The title is the one-based position, then a separator, then the summary, so
                // index 0 shows as "1" followed by the separator and the summary text.
                views.setTextViewText(
                    R.id.item_title,
                    "${index + 1}${StringDecryptorUtil.decrypt(byteArrayOf(), 242)}${item.summary}"
                )
                // Only the first row shows the badge.
                views.setViewVisibility(R.id.hot_badge, if (index == 0) View.VISIBLE else View.GONE)
                val fillInIntent = Intent()
                fillInIntent.putExtras(Bundle().apply {
                    putString(ArrayStringDecoder.decode(byteArrayOf(), 24), item.summary)
                })
                // Android merges this fill-in intent's extras into the pending-intent template set
                // on the collection view, so tapping a row delivers that row's summary.
                views.setOnClickFillInIntent(R.id.item_container, fillInIntent)
            }
            return views
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            // IDs are simply positions; because hasStableIds returns false, the host does not rely
            // on them across data changes.
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * Layout code read from the shared state; it stays 0 until onCreate runs.
         */
        private var mLayout = 0
        private var mItems: List<SessionInfo>? = null

        companion object {
            init {
                // Decodes this string once when the class loads; the result is not kept.
                ArrayStringDecoder.decode(byteArrayOf(), 181)
            }
        }
    }
}
