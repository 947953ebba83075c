/*
 * Works as a string callback that either starts a new system download or follows up on an existing
 * one, depending on its argument. An empty argument enqueues url through the coordinator's
 * download manager into the public Downloads folder, saves the returned id under title in
 * DownloadHistory, logs it, and then notifies DownloadCoordinator on the main thread. A non-empty
 * argument is read as a download id: a positive id is looked up and passed to watch, and anything
 * else only logs a warning.
 */
package app.download

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import app.data.history.DownloadHistory
import app.util.text.codec.bytes.ArrayStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.strings.StringDecryptorUtil

class DownloadHandler(
    val url: String,
    val title: String
) : (String) -> Unit {

    override fun invoke(reason: String) {
        val av = DownloadCoordinator
        // An empty reason means start a fresh download; any other text is treated as the id of one
        // already enqueued.
        if (reason.isEmpty()) {
            // 文件名取第一个 '?' 之前、最后一个 '/' 之后的部分
            val filename = url.substringBefore("?").substringAfterLast("/")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setTitle(ArrayStringDecoder.decode(byteArrayOf(), 32) + title + "]")
                .setDescription(StringDecryptorUtil.decrypt(byteArrayOf(), 53))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)

            // The id returned by enqueue is what later calls pass back as reason to reach the
            // follow-up branch.
            val downloadId = av.downloadManager().enqueue(request)
            
            // 按标题保存下载 ID
            DownloadHistory.save(title, downloadId.toString())
            
            // 记录日志
            av.logger().info(
                ArrayStringDecoder.decode(byteArrayOf(), 235) + title
                        + ArrayStringDecoder.decode(byteArrayOf(), 49)
                        + url + ArrayStringDecoder.decode(byteArrayOf(), 9) + downloadId
            )

            // 切回主线程继续处理
            GlobalScope.launch(Dispatchers.Main) {
                DownloadCoordinator.onDownloadStarted()
            }

        } else {
            // 非空时按下载 ID 解析
            val idStr = reason.toLongOrNull() ?: 0L
            // Non-numeric text maps to 0 through toLongOrNull, so it falls into the warning branch
            // along with zero and negative ids.
            if (idStr > 0) {
                val downloadId = idStr
                val proxyBase = av.findTask(downloadId)
                av.logger().debug(
                    StringDecryptorUtil.decrypt(byteArrayOf(), 223) + proxyBase
                            + ArrayStringDecoder.decode(byteArrayOf(), 140)
                            + title + StringDecryptorUtil.decrypt(byteArrayOf(), 195) + url
                            + StringDecryptorUtil.decrypt(byteArrayOf(), 23) + reason
                )
                // The task found for this id is passed to watch, whatever findTask returned.
                av.watch(proxyBase)
            } else {
                av.logger().warn(
                    ArrayStringDecoder.decode(byteArrayOf(), 163) + title + StringDecryptorUtil.decrypt(byteArrayOf(), 147)
                            + url + StringDecryptorUtil.decrypt(byteArrayOf(), 13) + reason
                )
            }
        }
    }
}
