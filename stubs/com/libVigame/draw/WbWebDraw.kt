// Stand-in for the libVigame web-draw bridge: hosts an H5 page in a WebView and hands its JavaScript calls to the app's callback.
package com.libVigame.draw

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject

class WbWebDraw(private val activity: Activity) {

    /** What the page asks of the host: place, close, show, remove, check and report. */
    interface o00o0o {
        fun o0000O00(url: String?, width: Int, height: Int, offsetX: Int, offsetY: Int)
        fun o00o000O()
        fun o00o0o(type: String?)
        fun o0o0OO(type: String?)
        fun oOO0oOO0(type: String?): Boolean
        fun oo000oO(id: String?, map: Map<String, String>?)
    }

    var webView: WebView? = null
        private set

    private var callback: o00o0o? = null

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun openWebDraw(host: Activity, debug: Boolean, callback: o00o0o) {
        this.callback = callback
        val view = WebView(host)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = WebViewClient()
        view.addJavascriptInterface(JsBridge(), JS_NAME)
        val content: ViewGroup = host.findViewById(android.R.id.content)!!
        val container = (content.getChildAt(0) as? ViewGroup) ?: content
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView = view
        WebView.setWebContentsDebuggingEnabled(debug)
    }

    /** Tells the page how an ad it asked for ended (0 shown, 1 failed). */
    fun returnAdResult(adType: String?, result: Int, type: String?) {
        val view = webView ?: return
        val script = "window.onAdResult && window.onAdResult(" +
            JSONObject.quote(adType ?: "") + "," + result + "," + JSONObject.quote(type ?: "") + ")"
        activity.runOnUiThread { view.evaluateJavascript(script, null) }
    }

    inner class JsBridge {
        @JavascriptInterface
        fun place(url: String?, width: Int, height: Int, offsetX: Int, offsetY: Int) =
            callback?.o0000O00(url, width, height, offsetX, offsetY)

        @JavascriptInterface
        fun close() = callback?.o00o000O()

        @JavascriptInterface
        fun show(type: String?) = callback?.o00o0o(type)

        @JavascriptInterface
        fun remove(type: String?) = callback?.o0o0OO(type)

        @JavascriptInterface
        fun has(type: String?): Boolean = callback?.oOO0oOO0(type) ?: false

        @JavascriptInterface
        fun event(id: String?, json: String?) {
            val map = HashMap<String, String>()
            if (!json.isNullOrEmpty()) {
                val obj = JSONObject(json)
                for (key in obj.keys()) map[key] = obj.optString(key)
            }
            callback?.oo000oO(id, map)
        }
    }

    companion object {
        const val JS_NAME = "WbWebDraw"
    }
}
