/*
 * Declares an ARouter provider that takes a URL to download, plus a task value pairing a task id
 * with its URL.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import support.text.StringDecoder

interface IDownloader : IProvider {
    fun download(downloadUrl: String)

    /**
     * URL下载任务
     */
    data class DownloadTask(@JvmField val taskId: Int, @JvmField val url: String) {
        // Two tasks are equal only when both taskId and url match, which agrees with hashCode
        // below.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is DownloadTask) {
                return other.taskId == this.taskId && other.url == this.url
            }

            return false
        }

        override fun hashCode(): Int {
            // Example: taskId 2 with a url whose hash is 5 gives 31 * 2 + 5 = 67; Int overflow
            // simply wraps.
            var result = taskId
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return ObfuscatedTextDecoder.appendDecoded(byteArrayOf(101), 76, StringBuilder(ArrayStringDecoder.decode(byteArrayOf(), 173)).append(taskId)
            .append(StringDecoder.decode(byteArrayOf(), 208)).append(url))
        }

    }
}
