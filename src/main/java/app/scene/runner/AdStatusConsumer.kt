package app.scene.runner

import app.debug.cache.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import media.model.ActionCallback

class AdStatusConsumer<T>(
private val continuation: Continuation<Boolean>
) : ActionCallback<AdStatus?> {
override fun accept(status: AdStatus?) {
if (status == null) return
when (status.ordinal) {
3 -> {
// each byte is XOR-chained with its predecessor, the first one with a fixed key
val bytes = byteArrayOf()
var i = 15
while (i >= 1) {
bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
i--
}
bytes[0] = (bytes[0].toInt() xor 13).toByte()
EventDispatcher.dispatch(String(bytes, Charsets.UTF_8))
}
4 -> {
// each byte is XOR-chained with its predecessor, the first one with a fixed key
val bytes = byteArrayOf()
var i = 16
while (i >= 1) {
bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
i--
}
bytes[0] = (bytes[0].toInt() xor 159).toByte()
EventDispatcher.dispatch(String(bytes, Charsets.UTF_8))
}
6,
7 -> {
continuation.resume(true)
}
else -> {}
}
}
}
