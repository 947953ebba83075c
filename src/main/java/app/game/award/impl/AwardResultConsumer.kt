/*
 * An Rx consumer for an API response. For each item it stores true in the key-value store under a
 * decoded key, then logs a decoded prefix followed by the message passed to the constructor.
 */
package app.game.award.impl

import app.storage2.KvStore
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import app.network.model.ApiResponse

class AwardResultConsumer<T>(
    private val presenter: DecimalSettings,
    private val message: String
) : Consumer<T> {
    override fun accept(t: T) {
        val response = t as ApiResponse<*>
        KvStore.getInstance().store.encode(ArrayStringDecoder.decode(byteArrayOf(), 141), true)
        presenter.logger.info(
            StringDecoder.decode(byteArrayOf(), 72) + message
        )
    }
}
