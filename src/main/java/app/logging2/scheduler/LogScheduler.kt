/*
 * Schedules an hourly switch of tracking at a configured point within each hour. A fraction read
 * from ConfigReader maps to a target second of the hour, for example 0.5 to second 1800. getDelay
 * returns the milliseconds until that second, or until the top of the next hour once it has
 * passed. awaitResult enables tracking before the target and disables it after, writing to the SDK
 * only when its current state differs. Time comes from the local Calendar through secondOfHour.
 */
package app.logging2.scheduler

import app.ad.tracking.DefaultImageState
import app.activity.tracker.storage.AppHolder
import app.activity.tracker.storage.LogChannel
import app.analytics.bootstrap.BootstrapHolder
import app.config.store.ConfigReader
import app.logging.Logger
import app.security.text.codec.ObfuscatedTextDecoder
import app.util.text.codec.bytes.ArrayStringDecoder
import support.strings.StringDecryptorUtil
import java.util.Calendar

class LogScheduler : DefaultImageState() {

    companion object {
        private const val Seconds_Per_Hour = 3600

        init {
            ArrayStringDecoder.decode(byteArrayOf(), 176)
        }
    }

    /**
     * Returns false at exactly 0 or 1, including raw values clamped to them, since neither gives a
     * switch point inside the hour.
     */
    override fun isEnabled(): Boolean {
        val fraction = clampedFraction
        return fraction > 0 && fraction < 1.0f
    }

    val clampedFraction: Float
        get() {
            val raw = ConfigReader.getFloat(ConfigReader.store, 0.0f, 1)
            return when {
                raw < 0f -> 0f
                raw > 1f -> 1f
                else     -> raw
            }
        }

    override fun getDelay(failureCount: Int): Long {
        val fraction      = ConfigReader.getFloat(ConfigReader.store, 0.0f, 1)
        // Uses the raw, unclamped fraction. For 0.5 the target is 1800, so at second 600 the delay
        // is 1200 s, and at second 2000 it is 3600 − 2000 = 1600 s, to the next hour.
        val targetSeconds = (fraction * 60f * 60f).toInt()
        val currSeconds   = secondOfHour
        val delaySec      = if (targetSeconds > currSeconds)
                                targetSeconds - currSeconds
                            else
                                Seconds_Per_Hour - currSeconds
        val tag = ArrayStringDecoder.decode(byteArrayOf(), 100)
        val builder = StringBuilder()
        builder.append(StringDecryptorUtil.decrypt(byteArrayOf(), 49))
        builder.append(fraction)
        builder.append(ArrayStringDecoder.decode(byteArrayOf(), 39))
        builder.append(targetSeconds)
        ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 118, builder, currSeconds)
        Logger.i(LogChannel, tag,
            builder.append(ArrayStringDecoder.decode(byteArrayOf(), 139)).append(delaySec).toString())
        // Converts the delay from seconds to milliseconds.
        return delaySec * 1_000L
    }

    override suspend fun awaitResult(): Boolean {
        val holder = BootstrapHolder.instance
        val context = AppHolder.getContext()
        var updated = false
        // If reading the SDK state throws, tracking is treated as disabled.
        val enabledInSdk = try {
            holder.policy.value.isTrackingEnabled(context)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        Logger.i(LogChannel, ArrayStringDecoder.decode(byteArrayOf(), 149),
            StringDecryptorUtil.decrypt(byteArrayOf(), 120) + enabledInSdk)

        // For example, 0.25 gives target 900, so this is true only during the first fifteen
        // minutes of each hour.
        val shouldEnable = (clampedFraction * 60f * 60f).toInt() > secondOfHour

        Logger.i(LogChannel, StringDecryptorUtil.decrypt(byteArrayOf(), 103),
            StringDecryptorUtil.decrypt(byteArrayOf(), 231) + enabledInSdk +
                ArrayStringDecoder.decode(byteArrayOf(), 172) + shouldEnable)

        // Writes only on a mismatch, so updated stays false when the states already agree or when
        // the setter throws.
        if (enabledInSdk != shouldEnable) {
            val updateHolder = BootstrapHolder.instance
            val updateContext = AppHolder.getContext()
            try {
                updated = updateHolder.policy.value.setTrackingEnabled(updateContext, shouldEnable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Logger.i(LogChannel, ArrayStringDecoder.decode(byteArrayOf(), 33),
                ArrayStringDecoder.decode(byteArrayOf(), 68) + updated)
        }

        Logger.i(LogChannel, ArrayStringDecoder.decode(byteArrayOf(), 134),
            ArrayStringDecoder.decode(byteArrayOf(), 222) + updated)

        // The result reports whether a change was written, not whether tracking is now enabled.
        return updated
    }

    val secondOfHour: Int
        get() {
            val cal = Calendar.getInstance()
            // Gives 0 to 3599 in the default time zone, so it lines up with the targets in
            // getDelay.
            return cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND)
        }
}
