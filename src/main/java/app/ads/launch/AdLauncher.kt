/*
 * Opens an ad page from a context, but only when that context is a FragmentActivity that is
 * resumed and neither finishing nor destroyed. The slot id is rebuilt from bytes by the same
 * backward XOR chain used in AdCallbackHandler. It is passed to AdPageLauncher together with
 * params marked inactive and one shared status callback. AdCallbackHandler.onHide is one caller.
 */
package app.ads.launch

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import media.model.ActionCallback
import app.ads.core.display.dialog.AdPageLauncher
import app.about.util.AppLog
import app.text.bytes.ByteStrings
import support.strings.StringDecryptorUtil

/**
 * 启动广告 Activity
 */
object AdLauncher {

    @JvmStatic
    fun showAd(context: Context) {
        // A context that is not a FragmentActivity is logged as an error, including its string
        // form, and ignored.
        if (context !is FragmentActivity) {
            AppLog.logError(
                StringDecryptorUtil.decrypt(byteArrayOf(), 75),
                ByteStrings.decodeStringWithSeed(byteArrayOf(), 202) + context +
                    StringDecryptorUtil.decrypt(byteArrayOf(), 123)
            )
            return
        }
        // An activity that is not resumed returns silently without logging, unlike the wrong-type
        // case above.
        if (context.isDestroyed || context.isFinishing ||
            context.lifecycle.currentState != Lifecycle.State.RESUMED
        ) return

        // 启动广告页 Activity
        // 逐字节异或还原字符串
        val bytes = byteArrayOf()
        // The fixed top index of 8 requires at least 9 bytes.
        for (index in 8 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (27 xor bytes[0].toInt()).toByte()
        val slotId = String(bytes, Charsets.UTF_8)
        AdPageLauncher.launch(
            context,
            AdActivity.AdParams(slotId).apply {
                active = false
            },
            true,
            AdStatusConsumer
        )
    }

    /**
     * A single stateless object serves every launch and only logs each reported status, combining
     * a prefix with the status's string form.
     */
    private object AdStatusConsumer : ActionCallback<AdStatus> {
        override fun accept(status: AdStatus) {
            val tag = StringDecryptorUtil.decrypt(byteArrayOf(), 107)
            // 逐字节异或还原字符串
            val bytes = byteArrayOf()
            for (index in 12 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (67 xor bytes[0].toInt()).toByte()
            AppLog.logError(
                tag,
                String(bytes, Charsets.UTF_8) +
                    ByteStrings.decodeStringWithSeed(byteArrayOf(), 70) + status
            )
        }
    }
}
