package app.bootstrap

import android.content.SharedPreferences
import app.common.base.store.db.record.RecordDatabase
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// A frequency cap: at most getMaxCount() shows a day, and getIntervalSeconds() between two shows.
// The day's count lives in the store; the last show's time in the record database.
class CountLimitRecorder(
    val config: CountLimitConfigBase,
    val repository: SimpleCountRepository,
    private val store: SharedPreferences
) {

    abstract class CountLimitConfigBase {
        abstract fun getTag(): String
        abstract fun getMaxCount(): Int
        abstract fun getIntervalSeconds(): Long
    }

    abstract class SimpleCountRepository {
        abstract fun getPrefsName(): String
        abstract fun getPrefsKey(): String
        abstract fun getPendingKey(): String
        abstract fun getCountKey(): String

        fun getRecordKey(): String = getPrefsName() + getPrefsKey()
    }

    private fun today(now: Long): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(now))

    // Shows counted on the day of now; a count of another day is no longer valid.
    fun countOfDay(now: Long = System.currentTimeMillis()): Int {
        if (store.getString(repository.getPrefsKey() + "_day", "") != today(now)) return 0
        return store.getInt(repository.getCountKey() + "_count", 0)
    }

    suspend fun canShow(now: Long = System.currentTimeMillis()): Boolean {
        if (countOfDay(now) >= config.getMaxCount()) return false
        val last = RecordDatabase.recordDao().observeRecord(repository.getRecordKey()).awaitSingleOrNull()?.lastTime ?: 0L
        return now - last >= config.getIntervalSeconds() * 1000L
    }

    suspend fun recordShow(now: Long = System.currentTimeMillis()) {
        val count = countOfDay(now) + 1
        store.edit().putString(repository.getPrefsKey() + "_day", today(now)).putInt(repository.getCountKey() + "_count", count).apply()
        RecordDatabase.recordDao().saveRecord(repository.getRecordKey(), count, now).await()
    }
}
