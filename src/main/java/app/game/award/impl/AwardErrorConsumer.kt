/*
 * An Rx consumer that casts each item to a Throwable and logs an error made of a decoded prefix
 * followed by that throwable's message.
 */
package app.game.award.impl

import app.util.text.codec.bytes.ArrayStringDecoder
import io.reactivex.rxjava3.functions.Consumer

class AwardErrorConsumer<T>(
    private val presenter: DecimalSettings
) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        presenter.logger.error(
            ArrayStringDecoder.decode(byteArrayOf(), 112) + throwable.message
        )
    }
}
