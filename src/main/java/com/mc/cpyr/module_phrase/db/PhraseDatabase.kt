/*
 * A Room database with one DAO. A lazily built singleton uses the application context and is
 * prepopulated from a bundled asset. It allows main-thread queries and rebuilds destructively when
 * migration is needed.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.framework.core.common.base.global.baseAppComponent
import app.pages.dao.ItemRepository
import app.text.bytes.ByteStrings
import support.text.StringDecoder

abstract class PhraseDatabase : RoomDatabase() {
    abstract val phraseDao: ItemRepository

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first accesses build only one instance.
         */
        val databaseLazy: Lazy<PhraseDatabase> = lazy {
            Room.databaseBuilder(
                baseAppComponent.context().applicationContext,
                PhraseDatabase::class.java, StringDecoder.decode(byteArrayOf(), 52)
            )
                .createFromAsset(StringDecoder.decode(byteArrayOf(), 115))
                .allowMainThreadQueries().fallbackToDestructiveMigration().build()
        }

        init {
            // Decoded on class load; the result is not kept.
            ByteStrings.decode(byteArrayOf(), 167)
        }
    }
}
