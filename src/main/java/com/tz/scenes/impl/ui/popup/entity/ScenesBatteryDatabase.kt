/*
 * Defines a Room database that exposes one ItemDao, a migration from schema version 1 to 2, and a
 * factory that builds the database. The factory registers that migration, so opening a version-1
 * file upgrades it. Each call to getInstance builds a new database through Room.databaseBuilder.
 */
package com.tz.scenes.impl.ui.popup.entity

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.util.text.codec.bytes.ArrayStringDecoder
import app.data.dao.ItemDao
import support.text.StringDecoder

abstract class ScenesBatteryDatabase : RoomDatabase() {
    abstract fun getBatteryDao(): ItemDao

    companion object {
        @JvmField
        var instance: ScenesBatteryDatabase? = null
        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(StringDecoder.decode(byteArrayOf(), 30))
                db.execSQL(ArrayStringDecoder.decode(byteArrayOf(), 119))
                db.execSQL(StringDecoder.decode(byteArrayOf(), 34))
            }
        }

        /**
         * Makes one decoder call when the companion is first loaded and discards the result.
         */
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 34)
        }

        fun getInstance(context: Context): ScenesBatteryDatabase {
            val nameBytes = byteArrayOf()
            val database = Room.databaseBuilder(context, ScenesBatteryDatabase::class.java, ArrayStringDecoder.decode(nameBytes, 147))
                .addMigrations(MIGRATION_1_2)
                .build()
            return database as ScenesBatteryDatabase
        }
    }
}
