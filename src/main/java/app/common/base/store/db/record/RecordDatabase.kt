/*
 * Single-table SQLite store with one row per record key, reached only through the lazily built
 * RecordDao. Each DAO method returns a cold RxJava source that touches the database only when
 * subscribed. observeRecord reads a row, updateCount changes only the count, and saveRecord writes
 * the whole row.
 */
package app.common.base.store.db.record

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.activity.tracker.storage.AppHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

// The show records of the frequency caps: per key, how many times and when last.
class RecordDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "show_records.db", null, 1) {

    /**
     * One row: the key, its count and its last time.
     */
    class Record(val key: String, val count: Int, val lastTime: Long)

    class RecordDao(private val helper: RecordDatabase) {

        /**
         * Emits the record when the key has a row. When it has none, the callable returns null, so
         * the Maybe completes empty.
         */
        fun observeRecord(key: String): Maybe<Record> = Maybe.fromCallable {
            helper.readableDatabase.query(
                "records", arrayOf("count", "last_time"), "record_key = ?", arrayOf(key),
                null, null, null
            ).use { cursor ->
                if (cursor.moveToFirst()) Record(key, cursor.getInt(0), cursor.getLong(1)) else null
            }
        }

        fun updateCount(key: String, count: Int): Completable = Completable.fromAction {
            val values = ContentValues().apply {
                put("record_key", key)
                put("count", count)
            }
            val db = helper.writableDatabase
            // update returns the number of rows changed. A 0 means the key is new, so a row is
            // inserted instead.
            if (db.update("records", values, "record_key = ?", arrayOf(key)) == 0) {
                // last_time is NOT NULL, so a new row created from a count alone starts with 0.
                values.put("last_time", 0L)
                db.insert("records", null, values)
            }
        }

        fun saveRecord(key: String, count: Int, lastTime: Long): Completable = Completable.fromAction {
            val values = ContentValues().apply {
                put("record_key", key)
                put("count", count)
                put("last_time", lastTime)
            }
            // CONFLICT_REPLACE overwrites the existing row with the same key instead of failing,
            // so saving a key twice keeps one row holding the last values.
            helper.writableDatabase.insertWithOnConflict("records", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE records (record_key TEXT PRIMARY KEY NOT NULL, count INTEGER NOT NULL, last_time INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        /**
         * Built on first use from the app context, so AppHolder must hold it before recordDao is
         * first called.
         */
        private val instance by lazy { RecordDatabase(AppHolder.context) }

        private val dao by lazy { RecordDao(instance) }

        @JvmStatic
        fun recordDao(): RecordDao = dao
    }
}
