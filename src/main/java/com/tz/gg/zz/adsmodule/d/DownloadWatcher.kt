/*
 * Receives broadcasts and branches on the intent action, comparing it with decoded action strings.
 * One branch reads an id from an extra and logs it only when positive. Another reads a download
 * id, and when it is positive logs it and passes the task found for that id to
 * DownloadCoordinator.watch. A third matching action does nothing, and unmatched actions, like a
 * null context or intent, end handling with no effect.
 */
package com.tz.gg.zz.adsmodule.d

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.atomic.AtomicBoolean
import com.base.lib.common.log.core.impl.Logger
import app.download.DownloadCoordinator
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

class DownloadWatcher(context: Context) : BroadcastReceiver() {
    private val appContext: Context =
        context.applicationContext
    private val downloadingFlag = AtomicBoolean(false)

    /**
     * The getter builds a new Logger on every access, so each log call below goes through a fresh
     * instance.
     */
    val taskManager: Logger
        get() = Logger(StringDecoder.decode(byteArrayOf(), 30))

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || null == intent) {
            return
        }
        when (intent.action) {
            ArrayStringDecoder.decode(byteArrayOf(), 248) -> {
                val CANCEL_ID = intent.getLongExtra(StringDecoder.decode(byteArrayOf(),  128), -1)
                // A missing extra yields the default -1, so only positive ids are logged; zero or
                // negative ids are skipped.
                if (CANCEL_ID > 0) {
                    taskManager.debug(StringDecoder.decode(byteArrayOf(),  149) + CANCEL_ID)
                }
            }
            ArrayStringDecoder.decode(byteArrayOf(), 219) -> {
            }
            ArrayStringDecoder.decode(byteArrayOf(), 233) -> {
                val downId = intent.getLongExtra(StringDecoder.decode(byteArrayOf(),  149), -1)
                if (downId > 0) {
                    taskManager.info(StringDecoder.decode(byteArrayOf(),  169) + downId)
                    DownloadCoordinator.watch(
                        DownloadCoordinator
                            .findTask(downId)
                    )
                }
            }
        }
    }
}
