package app.game.award.impl

import app.storage2.KvStore
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import net.response.ApiResponse

class AwardResultConsumer<T>(
    private val presenter: AwardPresenter,
    private val message: String
) : Consumer<T> {
    override fun accept(t: T) {
        val response = t as ApiResponse<*>
        KvStore.getInstance().store.encode(ArrayStringDecoder.decode(byteArrayOf(), 141), true)
        presenter.view().showMessage(
            StringDecoder.decode(byteArrayOf(), 72) + message
        )
    }
}
