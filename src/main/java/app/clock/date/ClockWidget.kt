/*
 * Keeps one Calendar set to the current time and publishes formatted time, date and weekday text
 * as observable values. These values refresh whenever the registered broadcast receiver sees one
 * of two actions. Construction calls updateTime and then onComplete, so the text is filled before
 * the receiver starts listening. The registered flag lets onComplete and unregister each act only
 * when the state actually changes.
 */
package app.clock.date

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import app.nav.core.CompletionListener
import app.util.text.codec.bytes.ArrayStringDecoder
import app.widget.base.BaseWidget
import app.widget.log.Logger
import common.observe.ObservableValue
import support.text.StringDecoder
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @description: 时间显示 Widget
 */
class ClockWidget : BaseWidget(), CompletionListener {

    val eventLogger = Logger.create(ArrayStringDecoder.decode(byteArrayOf(), 89))

    class DateFormats {
        var timeFormat = ArrayStringDecoder.decode(byteArrayOf(), 41)
        var dateFormat = ArrayStringDecoder.decode(byteArrayOf(), 117)
        var weekdayFormat = StringDecoder.decode(byteArrayOf(), 188)
    }

    val formats: DateFormats = DateFormats()

    val timeText = ObservableValue<CharSequence>()
    val dateText = ObservableValue<CharSequence>()
    val weekdayText = ObservableValue<CharSequence>()

    val calendarData = ObservableValue<Calendar>()

    /**
     * Created on the first read of calendar, which happens in updateTime during init; the new
     * instance is posted to calendarData once at creation.
     */
    val calendarLazy = lazy {
        Calendar.getInstance().apply {
            calendarData.post(this)
        }
    }

    /**
     * True while the receiver is registered; compareAndSet makes repeated onComplete or unregister
     * calls do nothing until the opposite call has run.
     */
    val registered = AtomicBoolean()

    val timeChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only these two actions trigger a refresh; any other intent delivered here is
            // ignored.
            if (StringDecoder.decode(byteArrayOf(), 47) == intent.action ||
                ArrayStringDecoder.decode(byteArrayOf(), 74) == intent.action
            ) {
                updateTime()
            }
        }
    }

    /**
     * Runs after the property initializers above it, so formats, the text values and calendarLazy
     * already exist when updateTime reads them.
     */
    init {
        updateTime()
        onComplete()
    }

    // 更新小部件时间
    fun updateTime() {
        // Reuses the single lazy Calendar, reset to now, so calendarData is handed the same
        // instance on every update.
        calendar.timeInMillis = System.currentTimeMillis()
        calendarData.set(calendar)
        timeText.set(DateFormat.format(formats.timeFormat, calendar))
        dateText.set(DateFormat.format(formats.dateFormat, calendar))
        weekdayText.set(DateFormat.format(formats.weekdayFormat, calendar))
    }

    override fun unregister() {
        if (registered.compareAndSet(true, false)) {
            context.unregisterReceiver(timeChangeReceiver)
            eventLogger.track(StringDecoder.decode(byteArrayOf(), 28))
        }
    }

    override fun onComplete() {
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(ArrayStringDecoder.decode(byteArrayOf(), 251))
                addAction(ArrayStringDecoder.decode(byteArrayOf(), 63))
            }

            context.registerReceiver(
                timeChangeReceiver, filter
            )
            eventLogger.track(ArrayStringDecoder.decode(byteArrayOf(), 134))
        }
    }

    val calendar: Calendar
        get() = calendarLazy.value
}
