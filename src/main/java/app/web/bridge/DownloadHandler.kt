/*
 * Receives WebView download requests and hands the URL to an IDownloader found through ARouter. A
 * request is dropped with a logged warning when the URL is null or empty, the length is zero, or
 * no downloader is found.
 */
package app.web.bridge

import android.webkit.DownloadListener
import com.alibaba.android.arouter.launcher.ARouter
import app.log.Logger
import app.text.bytes.ByteStrings
import com.tz.gg.pipe.web.IDownloader
import o000Oo0O.oO0OooOO.o0o000oO

class DownloadHandler : DownloadListener {

    /**
     * Resolved only on first use. The as? cast gives null when the route yields no IDownloader.
     */
    val downloaderLazy: Lazy<IDownloader?> = lazy {
        ARouter.getInstance().build(ByteStrings.decode(byteArrayOf(), 1)).navigation() as? IDownloader
    }

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (url.isNullOrEmpty()) {
            Logger.warn(ByteStrings.decode(byteArrayOf(), 247))
            return
        }

        if (contentLength == 0L) {
            Logger.warn(o0o000oO.oOOOO00O(byteArrayOf(), 14))
            return
        }

        val downloader = downloaderLazy.value ?: run {
            Logger.warn(ByteStrings.decode(byteArrayOf(), 194))
            return
        }

        Logger.info(ByteStrings.decode(byteArrayOf(), 15) + url + "]")
        downloader.download(url)
    }
}
