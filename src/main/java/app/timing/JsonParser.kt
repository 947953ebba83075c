/*
 * Works as an RxJava Function that parses a JSON string with the app component's Gson into a
 * Timestamp, or into the subtype given by type. Empty or null input is logged with the tag and
 * yields null. A record that DateFormatter.isDifferentDay flags is reset before it is logged and
 * returned.
 */
package app.timing

import java.lang.reflect.Type
import app.anim.fly.DateFormatter
import com.common.base.core.di.holder.ComponentHolder
import app.logging.Logger
import o000Oo0O.oO0OooOO.o0o000oO
import io.reactivex.rxjava3.functions.Function
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

class JsonParser(
    @JvmField val tag: String,
    @JvmField val type: Type
) : Function<String, Timestamp?> {
    override fun apply(t: String?): Timestamp? {
        // Declared outside the try so the catch can return what was parsed before a later step
        // threw. It stays null if Gson itself failed.
        var timestamp: Timestamp? = null
        return try {
            if (t.isNullOrEmpty()) {
                Logger.getLogger(o00o0o.o00o0o(byteArrayOf(), 9)).error(o0o000oO.oOOOO00O(byteArrayOf(), 133) + tag + o00o0o.o00o0o(byteArrayOf(), 31))
                return null
            }

            timestamp = ComponentHolder.baseAppComponent.gson().fromJson<Timestamp>(t, type)

            // reset is open, so the subtype chosen by type decides what gets cleared. The base
            // class only sets timestamp to now.
            if (DateFormatter.isDifferentDay(timestamp?.timestamp)) {
                timestamp?.reset()
            }

            Logger.getLogger(o00o0o.o00o0o(byteArrayOf(), 9)).info(o0o000oO.oOOOO00O(byteArrayOf(), 64) + (if (timestamp != null) timestamp.javaClass.simpleName else o00o0o.o00o0o(byteArrayOf(), 25)) + o00o0o.o00o0o(byteArrayOf(), 184) + timestamp?.timestamp)
            Logger.getLogger(o00o0o.o00o0o(byteArrayOf(), 9)).debug(o0o000oO.oOOOO00O(byteArrayOf(), 54) + timestamp?.toString())

            timestamp
        } catch (exception: Exception) {
            Logger.getLogger(o00o0o.o00o0o(byteArrayOf(), 9)).error(o00o0o.o00o0o(byteArrayOf(), 84) + exception.message)
            // 解析成功后出错时仍返回已解析的对象
            timestamp
        }
    }
}
