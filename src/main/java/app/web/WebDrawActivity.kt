/*
 * Hosts a WbWebDraw web page and answers its callbacks through WebDrawCallback. onCreate builds
 * the draw object and a callback that holds both the activity and that same draw, then opens it.
 * The callback resizes or clears the page's WebView, finishes the activity, and shows ads by type,
 * reporting the outcome back through returnAdResult. It also checks AdRegistry for configs and
 * forwards events to EventDispatcher. View changes are posted to TaskExecutor as tasks instead of
 * being done inline.
 */
package app.web

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import com.android.xpictsouf.tbctssquare.R
import com.libVigame.draw.WbWebDraw

import async.thread.pool.exec.ui.TaskExecutor
import media.model.ActionCallback
import app.ad.action.AdLoader
import ad.model.AdStatusResult
import app.ad.slot.AdSlot
import app.ad.action.AdRegistry
import com.base.lib.common.log.core.impl.Loggers
import com.base.lib.common.log.core.impl.Logger
import core.common.lib.kit.page.web.BaseWebHostActivity
import core.common.view.util.group.ViewUtils
import app.debug.cache.EventDispatcher
import app.ad.layout.overlay.ViewClearTask
import app.ad.layout.overlay.BannerLayoutTask
import core.text.builder.support.StringAppender
import app.text.bytes.ByteStrings
import androidx.appcompat.app.AppCompatActivity
import support.strings.StringDecryptorUtil

class WebDrawActivity : BaseWebHostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback must hold the same WbWebDraw that gets opened, because ad results are
        // reported back through it.
        val webDraw = WbWebDraw(this)
        val callback = WebDrawCallback(this, webDraw)
        webDraw.openWebDraw(this, false, callback)
    }

    /**
     * Sets up no views of its own.
     */
    override fun initViews() {}

    class WebDrawCallback(activity: AppCompatActivity, @JvmField val webDraw: WbWebDraw) : WbWebDraw.o00o0o {
        @JvmField
        val hostActivity: AppCompatActivity? = activity
        /**
         * Last url reported to o0000O00, with a built-in default when the reported one is null or
         * empty.
         */
        @JvmField
        var currentUrl = ""
        /**
         * Reset to null each time o0o0OO runs.
         */
        @JvmField
        var adContainer: ViewGroup? = null

        /**
         * Logs the url and geometry, then resizes the page's WebView or clears it when both sizes
         * are zero; the offsets are only logged.
         */
        override fun o0000O00(url: String?, width: Int, height: Int, offsetX: Int, offsetY: Int) {
            val logger = getLogger()
            val builder = StringBuilder()
            StringAppender.appendDecoded(byteArrayOf(), 191, builder, url)
            logger.debug(builder.append(ByteStrings.decode(byteArrayOf(), 141)).append(width)
                .append(ByteStrings.decode(byteArrayOf(), 240)).append(height)
                .append(ByteStrings.decode(byteArrayOf(), 230)).append(offsetX)
                .append(ByteStrings.decode(byteArrayOf(), 70)).append(offsetY).append(')').toString())
            currentUrl = if (url == null || url.isEmpty()) {
                // 内置的默认值
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (193 xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else url
            if (hostActivity != null) {
                // The host layout must contain the f1z frame, otherwise the !! throws.
                val container: ViewGroup = hostActivity.findViewById<FrameLayout>(R.id.f1z)!!
                var webView: WebView? = null
                // Only direct children are scanned and the first WebView wins; with none, nothing
                // further happens.
                for (i in 0 until container.childCount) {
                    val child = container.getChildAt(i)
                    if (child is WebView) {
                        webView = child
                        break
                    }
                }
                if (webView != null) {
                    // Example: width 0 with height 0 clears the view, but width 0 with height 50
                    // still goes to BannerLayoutTask, since both must be zero.
                    if (width == 0 && height == 0) {
                        getLogger().info(StringDecryptorUtil.decrypt(byteArrayOf(), 109))
                        TaskExecutor.getInstance().execute(ViewClearTask(webView))
                    } else {
                        val context = webView.context
                        val layoutTask = BannerLayoutTask(this, context, webView, height, width)
                        TaskExecutor.getInstance().execute(layoutTask)
                    }
                }
            }
        }

        /**
         * Looks a logger up by tag on each call instead of keeping one in a field.
         */
        fun getLogger(): Logger {
            return Loggers.forTag(ByteStrings.decode(byteArrayOf(), 66))
        }

        /**
         * Ends the page by finishing the host activity.
         */
        override fun o00o000O() {
            getLogger().debug(ByteStrings.decode(byteArrayOf(), 134))
            if (hostActivity != null) {
                hostActivity.finish()
            }
        }

        /**
         * Shows an ad of the given type and reports its outcome to the page; a null type is
         * treated as an empty string for both the lookup and the load.
         */
        override fun o00o0o(type: String?) {
            var type = type
            getLogger().debug(ByteStrings.decode(byteArrayOf(), 39) + type + "")
            if (type == null) {
                type = ""
            }
            // Stays empty unless the registry has configs, a matching entry and a non-null type on
            // it.
            var adType: String? = ""
            val configList = AdRegistry.getInstance().getConfigs()
            if (configList != null) {
                val adItem = configList.find(type, 0)
                if (adItem != null) {
                    val t = adItem.type
                    if (t != null) {
                        adType = t
                    }
                }
            }
            AdLoader.Companion.getInstance().showAdInActivity(type, hostActivity!!, hostActivity, object : ActionCallback<AdStatusResult<AdSlot>> {
                override fun accept(data: AdStatusResult<AdSlot>) {
                    val status = data
                    val bytes = byteArrayOf()
                    for (i in 5 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (234 xor bytes[0].toInt()).toByte()
                    getLogger().debug(String(bytes, Charsets.UTF_8) + ByteStrings.decode(byteArrayOf(), 49) + status)
                    // Matching on ordinal ties this to the enum's declaration order: ordinal 6
                    // reports 0, ordinal 7 reports 1, and any other status reports nothing.
                    when (status.status.ordinal) {
                        6 -> webDraw.returnAdResult(adType, 0, type)
                        7 -> webDraw.returnAdResult(adType, 1, type)
                    }
                }
            })
        }

        /**
         * Snapshots the container and nulls the field before posting removal, so the task works on
         * the old container; a null container makes the task do nothing.
         */
        override fun o0o0OO(type: String?) {
            getLogger().debug(ByteStrings.decode(byteArrayOf(), 80) + type + "]")
            val parent = adContainer
            adContainer = null
            val removeTask = RemoveViewsTask(parent)
            TaskExecutor.getInstance().execute(removeTask)
        }

        /**
         * Reports whether the registry holds a config for the type, reading null as empty; without
         * a config list the answer is false.
         */
        override fun oOO0oOO0(type: String?): Boolean {
            getLogger().debug(StringDecryptorUtil.decrypt(byteArrayOf(), 254) + type + "]")
            val configList = AdRegistry.getInstance().getConfigs()
            if (configList != null) {
                return configList.find(type ?: "", 0) != null
            }
            return false
        }

        override fun oo000oO(id: String?, map: Map<String, String>?) {
            val logger = getLogger()
            val builder = StringBuilder()
            StringAppender.appendDecrypted(byteArrayOf(), 133, builder, id)
            logger.debug(builder.append(ByteStrings.decode(byteArrayOf(), 247)).append(map?.size).append(')').toString())
            // Events with a null or empty id are dropped, and a null map is sent as an empty map.
            if (id != null && id.isNotEmpty()) {
                EventDispatcher.dispatch(id, map ?: emptyMap())
            }
        }

        /**
         * Releases children through ViewUtils before detaching them from the parent.
         */
        private class RemoveViewsTask(private val parent: ViewGroup?) : Runnable {
            override fun run() {
                if (parent != null) {
                    ViewUtils.releaseChildren(parent)
                    parent.removeAllViews()
                }
            }
        }
    }
}
