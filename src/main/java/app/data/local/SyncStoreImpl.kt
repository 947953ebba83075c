/*
 * Persists an Attempt config and a ScoreRecord sync record as Gson JSON strings in the KvStore
 * singleton. Reads fall back to a fresh default object when nothing is stored or parsing throws.
 * Each record is read and written under the same key from StringDecryptorUtil.decrypt, so
 * getConfig/setConfig and getSyncInfo/saveSyncInfo must keep matching arguments. checkSyncDate
 * reads the record through getSyncInfo and compares the formatted dates of its timestamp and of
 * now. When they differ it overwrites the record through saveSyncInfo with a default ScoreRecord.
 */
package app.data.local

import android.util.Log
import app.storage2.KvStore
import app.anim.fly.DateFormatter
import app.phrase.model.data.Attempt
import app.phrase.model.data.ScoreRecord
import app.data.source.SyncStore
import app.security.text.codec.ObfuscatedTextDecoder
import app.util.text.codec.bytes.ArrayStringDecoder
import com.google.gson.Gson
import java.util.Date
import support.strings.StringDecryptorUtil

class SyncStoreImpl : SyncStore {
    companion object {
        init {
            StringDecryptorUtil.decrypt(byteArrayOf(), 15)
        }
    }

    override fun getConfig(): Attempt {
        val jsonString =
            KvStore.getInstance().store.decodeString(StringDecryptorUtil.decrypt(byteArrayOf(), 64), "")
        var obj: Attempt? = null
        if (jsonString != null) {
            try {
                obj = Gson().fromJson(jsonString, Attempt::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Gson returns null for the empty default string, so a missing key ends here with a
        // default Attempt, as does a parse failure.
        return obj ?: Attempt()
    }

    override fun setConfig(attempt: Attempt) {
        KvStore.getInstance().store.encode(StringDecryptorUtil.decrypt(byteArrayOf(), 64), Gson().toJson(attempt))
    }

    // Resets the stored sync record when the stored and current formatted dates differ
    override fun checkSyncDate() {
        // A record that was never saved comes back as a default ScoreRecord, so this timestamp is
        // whatever that default holds.
        val scoreRecord = getSyncInfo().timestamp;
        val dateStr = DateFormatter.formatDate(Date(scoreRecord), ArrayStringDecoder.decode(byteArrayOf(), 105));
        val curDate = DateFormatter.formatDate(Date(), ArrayStringDecoder.decode(byteArrayOf(), 105));
        val message = StringBuilder();
        ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 105, message, dateStr);
        Log.i(
            StringDecryptorUtil.decrypt(byteArrayOf(), 143),
            message.append(ArrayStringDecoder.decode(byteArrayOf(), 47)).append(curDate).toString()
        );
        if (dateStr != curDate) {
            Log.i(StringDecryptorUtil.decrypt(byteArrayOf(), 9), StringDecryptorUtil.decrypt(byteArrayOf(), 105));
            // Going through saveSyncInfo also rewrites the derived remaining-count key from the
            // default record's limit and hits.
            saveSyncInfo(ScoreRecord());
        }
    }

    override fun saveSyncInfo(info: ScoreRecord) {
        KvStore.getInstance().store.encode(StringDecryptorUtil.decrypt(byteArrayOf(), 132), Gson().toJson(info))
        // Besides the JSON, stores limit minus hits under a second key: limit 10 and hits 3 stores
        // 7, and hits above limit give a negative number.
        KvStore.getInstance().store.encode(StringDecryptorUtil.decrypt(byteArrayOf(), 249), (info.limit - info.hits))
    }

    override fun getSyncInfo(): ScoreRecord {
        val jsonString =
            KvStore.getInstance().store.decodeString(StringDecryptorUtil.decrypt(byteArrayOf(), 132), "")
        var obj: ScoreRecord? = null
        if (jsonString != null) {
            try {
                obj = Gson().fromJson(jsonString, ScoreRecord::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return obj ?: ScoreRecord()
    }
}
