package app.ad.flow.ui

import app.debug.cache.EventDispatcher
import app.lock.forceshow.util.SupportComponentProvider
import app.util.text.codec.bytes.ArrayStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import media.model.ActionCallback

    class FlowPathCallback(@JvmField val path: FlowPath) : ActionCallback<AdStatus> {
        override fun accept(t: AdStatus?) {
            val adStatus = t as AdStatus?
            SupportComponentProvider.createComponent()
                .log(ArrayStringDecoder.decode(byteArrayOf(), 246) + adStatus)
            // Branches on the ordinal of the reported AdStatus
            when (adStatus?.ordinal) {
                3 -> {
                    val eventBytes = byteArrayOf()
                    for (index in 17 downTo 1) {
                        eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
                    }
                    eventBytes[0] = (eventBytes[0].toInt() xor 3).toByte()
                    EventDispatcher.dispatchEvent(
                        String(eventBytes, Charsets.UTF_8),
                        path.param
                    )
                }

                4 -> {
                    val eventBytes = byteArrayOf()
                    for (index in 18 downTo 1) {
                        eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
                    }
                    eventBytes[0] = (eventBytes[0].toInt() xor 228).toByte()
                    EventDispatcher.dispatchEvent(
                        String(eventBytes, Charsets.UTF_8),
                        path.param
                    )
                }

                6 -> {
                    val eventBytes = byteArrayOf()
                    for (index in 24 downTo 1) {
                        eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
                    }
                    eventBytes[0] = (eventBytes[0].toInt() xor 106).toByte()
                    EventDispatcher.dispatchEvent(
                        String(eventBytes, Charsets.UTF_8),
                        path.param
                    )
                }

                else -> {}
            }
        }
    }
