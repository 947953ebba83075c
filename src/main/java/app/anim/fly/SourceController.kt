/*
 * Keeps a process-wide current source and model and reports events through EventDispatcher based
 * on their combination. setModel changes the model, reportState picks report strings by model and
 * then by source, and onSourceReady logs the current source and hands it to a callback. Both
 * fields are mutable, so every result depends on whatever was last assigned.
 */
package app.anim.fly

import app.logging.Logger
import app.debug.cache.EventDispatcher
import app.util.text.codec.bytes.ArrayStringDecoder
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source
import support.strings.StringDecryptorUtil

/**
 * 控制模型切换及各类事件上报的单例对象。
 *
 * 根据当前数据源（[currentSource]）和模型类型（[currentModel]），
 * 执行不同的上报逻辑。
 */
object SourceController {

    /**
     * SUSPENSE matches no source branch in reportState, so until another source is set only the
     * model-level report can fire.
     */
    var currentSource = Source.SUSPENSE
    var currentModel = Model.LOTTERY

    /**
     * 设置当前使用的模型类型。
     *
     * @param model 要切换的模型类型，参见 [Model]
     */
    fun setModel(model: Model) {
        currentModel = model
    }

    /**
     * 根据当前模型和数据源上报相应的事件。
     *
     * 本方法根据不同的 [Model] 和 [Source] 组合，触发不同的上报逻辑。
     */
    fun reportState() {
        // Models other than OPEN, LOTTERY and PRE report nothing.
        when (currentModel) {
            Model.OPEN -> {
                // OPEN always sends one model-level report first, then at most one source-specific
                // report.
                EventDispatcher.report(ArrayStringDecoder.decode(byteArrayOf(), 25))
                when (currentSource) {
                    Source.WX -> {
                        EventDispatcher.report(StringDecryptorUtil.decrypt(byteArrayOf(), 103))
                    }
                    Source.TXL1 -> {
                        EventDispatcher.report(ArrayStringDecoder.decode(byteArrayOf(), 0))
                    }
                    Source.TXL2 -> {
                        EventDispatcher.report(ArrayStringDecoder.decode(byteArrayOf(), 5))
                    }
                    Source.TXL3 -> {
                        EventDispatcher.report(ArrayStringDecoder.decode(byteArrayOf(), 50))
                    }
                    Source.TXL4 -> {
                        // TXL4 builds its string inline: from the last byte down, each byte is
                        // XORed with the byte before it, then the first byte is XORed with a
                        // constant and the result is read as UTF-8.
                        val bytes: ByteArray = byteArrayOf()
                        // Walking backward matters: each XOR uses its predecessor before that byte
                        // is itself changed.
                        for (i in bytes.size-1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 0x7C).toByte()
                        EventDispatcher.report(String(bytes, Charsets.UTF_8))
                    }
                    else -> {}
                }
            }
            Model.LOTTERY -> {
                // LOTTERY also reports first but has no TXL2 branch, so TXL2 gets only this
                // model-level report.
                EventDispatcher.report(StringDecryptorUtil.decrypt(byteArrayOf(), 150))
                when (currentSource) {
                    Source.WX -> {
                        EventDispatcher.report(StringDecryptorUtil.decrypt(byteArrayOf(), 223))
                    }
                    Source.TXL1 -> {
                        EventDispatcher.report(ArrayStringDecoder.decode(byteArrayOf(), 95))
                    }
                    Source.TXL3 -> {
                        EventDispatcher.report(StringDecryptorUtil.decrypt(byteArrayOf(), 252))
                    }
                    Source.TXL4 -> {
                        val bytes = byteArrayOf()

                        for (i in bytes.size-1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 0x18).toByte()
                        EventDispatcher.report(String(bytes, Charsets.UTF_8))
                    }
                    else -> {}
                }
            }
            Model.PRE -> {
                // PRE has no model-level report and reacts only to TXL4.
                when (currentSource) {
                    Source.TXL4 -> {
                        val bytes = byteArrayOf()

                        for (i in bytes.size-1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 0xE1).toByte()
                        EventDispatcher.report(String(bytes, Charsets.UTF_8))
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * 打印日志并通过 [postValue] 回调当前资源的描述（desp）。
     *
     * @param postValue 用于回传当前 Source 的回调
     */
    fun onSourceReady(postValue: (Source) -> Unit) {
        // The log line precedes the callback, which runs directly on the caller's thread with
        // currentSource as read at call time.
        Logger.getLogger(this::class.java.simpleName).info(StringDecryptorUtil.decrypt(byteArrayOf(), 81) + currentSource.desp)
        postValue.invoke(currentSource)
    }

}
