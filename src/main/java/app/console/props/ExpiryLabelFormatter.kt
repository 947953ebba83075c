/*
 * Maps a millisecond timestamp to a label for use as an RxJava Function. The label is the prefix,
 * then the timeout in seconds (or a fixed string when the timeout is -1), then a status string.
 * The status changes only when a positive timeout is set and the timestamp lies within it of the
 * current time.
 */
package app.console.props

import lib.crypto.StringCipher
import app.util.text.TextBuilders
import kotlin.math.abs
import io.reactivex.rxjava3.functions.Function
import support.text.StringDecoder

/**
 * 过期标签格式化器
 * 功能：根据超时时间判断毫秒时间戳是否仍在有效期内，并拼接成标签文本
 *
 * @property timeoutSeconds 超时时间（秒）
 * @property prefix 标签前缀
 */
class ExpiryLabelFormatter(private val timeoutSeconds: Long, private val prefix: String) : Function<Long, String> {
    override fun apply(value: Long): String {
        val timestamp = value

        // 计算是否过期
        var expiryStatus = StringCipher.decode(byteArrayOf(), 81)
        if (timeoutSeconds > 0) {
            val currentTime = System.currentTimeMillis()
            // The absolute difference lets future timestamps count too. Integer division
            // truncates: with a timeout of 60, a timestamp 30500 ms away gives 30 < 60, so the
            // status is replaced.
            if (abs(currentTime - timestamp) / 1000 < timeoutSeconds) {
                expiryStatus = StringDecoder.StringDecryptorUtil(byteArrayOf(-17), 161)
            }
        }

        val expiryText = if (timeoutSeconds != -1L) {
            timeoutSeconds.toString()
        } else {
            StringCipher.decode(byteArrayOf(), 172)
        }
        val builder = StringBuilder()
        builder.append(prefix)
        TextBuilders.appendDecoded(byteArrayOf(65, 97), 123, builder, expiryText)
        return builder.append(StringCipher.decode(byteArrayOf(), 128)).append(expiryStatus).toString()
    }
}
