/*
 * Keeps two count-limited recorders, one for the bat group and one for the pc group. Each is built
 * lazily from a settings class that gives its tag, cap and interval, a names class that gives its
 * storage keys, and its own key-value store. The strategy objects read each group's last show time
 * from the record database under that recorder's record key. checkIntervalPassed compares both
 * times with a page interval and throws AdsException code 1025 when either group showed too
 * recently.
 */
package app.trigger.bat

import app.common.base.store.db.record.RecordDatabase
import app.storage2.KvStore
import support.text.StringDecoder
import app.config.store.ConfigStore
import app.bootstrap.CountLimitRecorder
import app.security.text.codec.ObfuscatedTextDecoder
import textcodec.keyed.TextDecoder
import com.tz.gg.pipe.AdsException
import support.strings.StringDecryptorUtil
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlin.math.abs

object BatEnv {
    /**
     * Each key and prefs name is decoded once, when the object is initialised, and then served
     * unchanged by the names classes below.
     */
    val batPrefsKey: String = byteArrayOf().let {
        // Decodes the bytes in place
        StringDecoder.decode(it, 232)
        String(it, Charsets.UTF_8)
    }
    val batPrefsName: String = byteArrayOf().let { ObfuscatedTextDecoder.decode(it, 97, it, Charsets.UTF_8) }
    val batCountKey: String = byteArrayOf().let { ObfuscatedTextDecoder.decode(it, 105, it, Charsets.UTF_8) }
    val batPendingKey: String = byteArrayOf().let { ObfuscatedTextDecoder.decode(it, 106, it, Charsets.UTF_8) }
    val pendingCountKey: String = byteArrayOf().let { ObfuscatedTextDecoder.decode(it, 129, it, Charsets.UTF_8) }
    val pcPrefsKey: String = byteArrayOf().let { ObfuscatedTextDecoder.decode(it, 226, it, Charsets.UTF_8) }
    val pcPrefsName: String = byteArrayOf().let { ObfuscatedTextDecoder.decode(it, 63, it, Charsets.UTF_8) }
    val pcTagSuffix: String = byteArrayOf().let { ObfuscatedTextDecoder.decode(it, 154, it, Charsets.UTF_8) }
    val pcPendingKey: String = byteArrayOf().let { ObfuscatedTextDecoder.decode(it, 235, it, Charsets.UTF_8) }

    /**
     * Supplies the bat recorder with its prefs name, prefs key, pending key and count key.
     */
    class BatNames : CountLimitRecorder.SimpleCountRepository() {
        override fun getPrefsName(): String {
            return batPrefsName
        }

        override fun getPrefsKey(): String {
            return batPrefsKey
        }

        override fun getPendingKey(): String {
            return batPendingKey
        }

        override fun getCountKey(): String {
            return batCountKey
        }
    }

    /**
     * Same role for the pc recorder, except that the count key is served from pcTagSuffix.
     */
    class PcNames : CountLimitRecorder.SimpleCountRepository() {
        override fun getPrefsName(): String {
            return pcPrefsName
        }

        override fun getPrefsKey(): String {
            return pcPrefsKey
        }

        override fun getPendingKey(): String {
            return pcPendingKey
        }

        override fun getCountKey(): String {
            return pcTagSuffix
        }
    }

    val pcStrategy: PcStrategy = PcStrategy()
    class PcStrategy {
        suspend fun getLastShowTime(): Long {
            // Reading value here creates the pc recorder and its store on first use. If no record
            // exists the result is 0, so the interval check sees the last show as long past.
            val record = RecordDatabase.recordDao().observeRecord(pcConfigLazy.value.repository.getRecordKey()).awaitSingleOrNull()
            return record?.lastTime ?: 0
        }
    }

    /**
     * Nothing is built until value is first read, which happens in pcStrategy or through callers
     * of pcConfigLazy.
     */
    val pcConfigLazy = lazy { CountLimitRecorder(PcSettings(), PcNames(), KvStore.of(StringDecryptorUtil.decrypt(byteArrayOf(), 202))) }
    class PcSettings : CountLimitRecorder.CountLimitConfigBase() {
        override fun getTag(): String {
            return ""
        }

        override fun getMaxCount(): Int {
            // Caps the pc group at 50 counts.
            return 50
        }

        override fun getIntervalSeconds(): Long {
            // Uses fallbackTtl seconds, or 60 if the config, bConfig or the field is null.
            return ConfigStore.getConfig()?.bConfig?.fallbackTtl?.toLong() ?: 60
        }
    }

    val batStrategy: BatStrategy = BatStrategy()
    class BatStrategy {
        suspend fun setPendingCount(count: Int): Int {
            // Waits for the database write to finish, then returns the count it was given.
            RecordDatabase.recordDao().updateCount(pendingCountKey, count).await()
            return count
        }

        suspend fun getLastShowTime(): Long {
            // Same lookup as the pc version, keyed by the bat recorder; this also builds that
            // recorder on first call.
            return RecordDatabase.recordDao().observeRecord(batConfigLazy.value.repository.getRecordKey()).awaitSingleOrNull()?.lastTime ?: 0
        }
    }

    val batConfigLazy = lazy { CountLimitRecorder(BatSettings(), BatNames(), KvStore.of(StringDecryptorUtil.decrypt(byteArrayOf(), 39))) }

    class BatSettings : CountLimitRecorder.CountLimitConfigBase() {
        override fun getTag(): String {
            return ""
        }

        override fun getMaxCount(): Int {
            return 50
        }

        override fun getIntervalSeconds(): Long {
            // The bat group uses navTtl instead of fallbackTtl, with the same default of 60.
            return ConfigStore.getConfig()?.bConfig?.navTtl?.toLong() ?: 60
        }
    }

    suspend fun checkIntervalPassed() {
        // The threshold is in milliseconds: a pageTtl of 30 gives 30000, and a missing value gives
        // 120000.
        val lastShowTime = ConfigStore.getConfig()?.bConfig?.pageTtl?.toLong()?.times(1000L) ?: (120 * 1000L)
        val batLastShowTime = batStrategy.getLastShowTime()
        // abs treats a last time in the future as too recent too. For example, 50000 ms elapsed
        // against a 120000 ms threshold throws, while a missing record of 0 passes.
        if (abs(System.currentTimeMillis() - batLastShowTime) < lastShowTime) {
            val prefix = StringDecryptorUtil.decrypt(byteArrayOf(), 198)
            // Decodes the message suffix by chained XOR
            val bytes = byteArrayOf()
            for (i in 29 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (0x8C xor bytes[0].toInt()).toByte()
            throw AdsException(1025, prefix + String(bytes, Charsets.UTF_8) + " " + lastShowTime)
        }
        // The pc time is only read if the bat check passed, so the bat group is always checked
        // first.
        val pcLastShowTime = pcStrategy.getLastShowTime()
        if (abs(System.currentTimeMillis() - pcLastShowTime) < lastShowTime) {
            val prefix = TextDecoder.decode(byteArrayOf(), 28)
            // Decodes the message suffix by chained XOR
            val bytes = byteArrayOf()
            for (i in 14 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 0xEF).toByte()
            // Both branches use code 1025, so only the message tells which group blocked the call.
            throw AdsException(1025, prefix + String(bytes, Charsets.UTF_8) + " " + lastShowTime)
        }
    }
}
