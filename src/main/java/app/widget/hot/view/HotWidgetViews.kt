/*
 * Builds the hot widget's RemoteViews from the current clock and HotWidgetProvider.state: update
 * fills the date, weekday and time labels, sets the headline text and wires the click targets.
 * Taps on v7r and hiz open activities, vtl broadcasts to HotWidgetProvider, and rows of the m_p
 * list come from HotListService and launch HotNewsActivity through one template. Each
 * PendingIntent has its own request code, 0 to 3, so FLAG_UPDATE_CURRENT on one never rewrites
 * another's extras.
 */
package app.widget.hot.view

import ad.sdk.init.DpSdkLauncher
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.activity.tracker.storage.AppHolder
import app.text.bytes.ByteStrings
import app.web.viewer.WebPageActivity
import app.widget.model.WidgetState
import com.android.xpictsouf.tbctssquare.R
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import support.text.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HotWidgetViews : RemoteViews(AppHolder.getContext().packageName, R.layout.m8d) {
    companion object {
        /**
         * weekdays holds an empty entry at index 0, so dropping it leaves the names in Calendar
         * order from Sunday, fixed to the default locale at class load.
         */
        val dayNames: List<String> = java.text.DateFormatSymbols.getInstance().weekdays.drop(1)

        init {
            StringDecoder.decrypt(byteArrayOf(), 22)
        }
    }

    fun update() {
        val cal = Calendar.getInstance()
        val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
        val date = SimpleDateFormat(
            ByteStrings.decode(byteArrayOf(), 121), Locale.getDefault()
        ).format(cal.time)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Tuesday gives 3 and reads index 2.
        val week = dayNames.get(dayOfWeek - 1)
        val time = SimpleDateFormat(
            StringDecoder.decrypt(byteArrayOf(), 120), Locale.getDefault()
        ).format(cal.time)
        setTextViewText(R.id.n5j, date)
        setTextViewText(R.id.no5, week)
        setTextViewText(R.id.y2_, time)

        val state: WidgetState = HotWidgetProvider.state
        // With no title, a fixed prefix followed by the subtitle is shown instead.
        val text = if (state.title.isNotEmpty()) state.title else StringDecoder.decrypt(
            byteArrayOf(), 82
        ) + state.subtitle
        setTextViewText(R.id.v7r, text)

        var titleIntent =
            Intent(AppHolder.getContext(), HotInputActivity::class.java)
        titleIntent.putExtra(
            StringDecoder.decrypt(byteArrayOf(), 147), state.title
        )
        val titlePendingIntent =
            PendingIntent.getActivity(
                AppHolder.getContext(), 0, titleIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        setOnClickPendingIntent(R.id.v7r, titlePendingIntent)
        // Only the hiz target depends on the title: with one it opens WebPageActivity with the
        // title, a key from DpSdkLauncher.composeKey and the value 2, otherwise HotNewsActivity
        // with the subtitle.
        if (state.title.isNotEmpty()) {
            titleIntent =
                Intent(AppHolder.getContext(), WebPageActivity::class.java)
            titleIntent.putExtra(
                ByteStrings.decode(byteArrayOf(), 7), state.title
            )
            titleIntent.putExtra(
                StringDecoder.decrypt(byteArrayOf(), 160), DpSdkLauncher.composeKey(state.title)
            )
            titleIntent.putExtra(
                StringDecoder.decrypt(byteArrayOf(), 45), 2
            )
        } else {
            titleIntent =
                Intent(AppHolder.getContext(), HotNewsActivity::class.java)
            titleIntent.putExtra(
                StringDecoder.decrypt(byteArrayOf(), 186), state.subtitle
            )
        }
        val listPendingIntent =
            PendingIntent.getActivity(
                AppHolder.getContext(), 1, titleIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        setOnClickPendingIntent(R.id.hiz, listPendingIntent)

        val updateBtnIntent = Intent(AppHolder.getContext(), HotWidgetProvider::class.java)
        updateBtnIntent.setAction(
            StringDecoder.decrypt(byteArrayOf(), 134)
        )
        val updateBtnPendingIntent =
            PendingIntent.getBroadcast(
                AppHolder.getContext(), 2, updateBtnIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        setOnClickPendingIntent(R.id.vtl, updateBtnPendingIntent)

        val listViewServiceIntent =
            Intent(AppHolder.getContext(), HotListService::class.java)
        // A data URI built from the intent itself makes it distinct under Intent.filterEquals,
        // which ignores extras.
        listViewServiceIntent.setData(Uri.parse(listViewServiceIntent.toUri(Intent.URI_INTENT_SCHEME)))
        setRemoteAdapter(R.id.m_p, listViewServiceIntent)

        val listItemIntent =
            Intent(AppHolder.getContext(), HotNewsActivity::class.java)
        listItemIntent.putExtra(
            StringDecoder.decrypt(byteArrayOf(), 66),
            R.id.m_p
        )
        val listItemPendingIntent =
            PendingIntent.getActivity(
                AppHolder.getContext(), 3, listItemIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        // Row clicks fire this template merged with the fill-in intent each row sets; code 3 keeps
        // it apart from the code 1 HotNewsActivity intent, which matches it under filterEquals.
        setPendingIntentTemplate(R.id.m_p, listItemPendingIntent)
    }
}
