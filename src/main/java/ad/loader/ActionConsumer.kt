/*
 * Casts each accepted object to AdStatusResult and passes only its status to the wrapped action;
 * any other type throws at the cast.
 */
package ad.loader

import ad.model.AdStatusResult
import media.model.ActionCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * @Description: 消费者
 */
class ActionConsumer<T>(@JvmField val action: (AdStatus) -> Unit) : ActionCallback<T> {

    override fun accept(obj: T) {
        val result = obj as AdStatusResult<*>
        action.invoke(result.status)
    }
}
