/*
 * Provides date helpers: formatting a Date with a caller-supplied pattern in the default locale,
 * and checking whether a millisecond timestamp falls on a different calendar day from now. The
 * initializer's decode and decrypt results are discarded.
 */
package app.anim.fly

import app.util.text.codec.bytes.ArrayStringDecoder
import support.strings.StringDecryptorUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {

    init {
        // 解码结果未被使用
        ArrayStringDecoder.decode(byteArrayOf(), 218)
        ArrayStringDecoder.decode(byteArrayOf(), 7)
        ArrayStringDecoder.decode(byteArrayOf(), 121)
        ArrayStringDecoder.decode(byteArrayOf(), 234)
        StringDecryptorUtil.decrypt(byteArrayOf(), 169)
    }

    /**
     * 格式化给定的日期对象为指定的时间格式
     *
     * @param date 日期对象
     * @param dateFormat 时间格式字符串
     * @return 格式化后的时间字符串
     */
    fun formatDate(date: Date, dateFormat: String): String {
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class; an invalid
        // pattern throws IllegalArgumentException.
        val format = SimpleDateFormat(dateFormat, Locale.getDefault())
        return format.format(date)
    }

    /**
     * 判断给定时间与当前时间是否不在同一天（年份与一年中的第几天都相同才算同一天）
     *
     * @param endTime 比较的时间戳（毫秒）
     * @return 是否不在同一天
     */
    fun isDifferentDay(endTime: Long?): Boolean {
        var isDifferentDay = false
        // A null timestamp yields false, the same answer as a same-day time.
        if (endTime != null) {
            val sourceCalendar = Calendar.getInstance()
            val targetCalendar = Calendar.getInstance()
            sourceCalendar.timeInMillis = endTime
            // Both day-of-year and year must match; the same day-of-year in adjacent years counts
            // as different.
            isDifferentDay = sourceCalendar[Calendar.DAY_OF_YEAR] != targetCalendar[Calendar.DAY_OF_YEAR] || sourceCalendar[Calendar.YEAR] != targetCalendar[Calendar.YEAR]
        }
        return isDifferentDay
    }

}
