/*
 * Wraps a ConcurrentLinkedQueue that is exposed as a public field. Callers work on queue directly
 * and rely on its non-blocking, thread-safe operations.
 */
package app.ad.queue

import java.util.concurrent.ConcurrentLinkedQueue
import support.strings.StringDecryptorUtil

/**
 * 简易的线程安全队列封装。
 */
class PendingQueue<T> {
    /** 内部存储使用 ConcurrentLinkedQueue 天然线程安全，因此这里不额外加锁。 */
    @JvmField
    val queue: ConcurrentLinkedQueue<T> = ConcurrentLinkedQueue()

    companion object {
        init {
            // 类加载时调用一次解码器，结果不使用。
            StringDecryptorUtil.decrypt(byteArrayOf(), 91)
        }
    }
}
