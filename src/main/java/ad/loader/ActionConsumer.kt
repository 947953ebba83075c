package ad.loader

import ad.model.AdStatusResult
import media.model.ActionCallback

/**
 * @Description: 消费者
 */
class ActionConsumer<T>(@JvmField val action: (Status) -> Unit) : ActionCallback {

    override fun accept(obj: Any) {
        val result = obj as AdStatusResult
        action.invoke(result.status)
    }
}
