/*
 * Builds a white rounded-corner FrameLayout, sizes and places it over a WebView, then replaces the
 * WebView's child views with it and asks the ad loader to show a banner there. Sizing combines the
 * real display size, the navigation bar height and the placeholder coordinates that were passed
 * in. The banner's outcome comes back through an AdResultReporter keyed by the callback's current
 * URL.
 */
package app.ad.layout.overlay

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import app.ad.action.AdRegistry
import app.ad.action.AdLoader
import app.text.bytes.ByteStrings
import app.ui.widget.drawable.RoundCornerDrawable
import app.web.WebDrawActivity
import support.text.StringDecoder
import ui.util.dimens.dp2px

internal class BannerLayoutTask(
    private val webDrawCallback: WebDrawActivity.WebDrawCallback,
    private val context: Context,
    private val webView: WebView,
    private val contentTop: Int,
    private val adWidth: Int,
) : Runnable {
    @SuppressLint("ObsoleteSdkInt", "DiscouragedApi")
    override fun run() {
        val frameLayout = FrameLayout(context)
        //该处是为了屏适
        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getRealMetrics reports the full physical display including system bars, so these sizes
        // can exceed the resources.displayMetrics values read further down.
        windowManager.defaultDisplay.getRealMetrics(dm)
        val appContext = context.applicationContext
        val res = appContext.resources
        val resourceId =
            res.getIdentifier(ByteStrings.decode(byteArrayOf(), 125), ByteStrings.decode(byteArrayOf(), 181), ByteStrings.decode(byteArrayOf(), 43))
        var hasNavBar = false
        // A resource id of 0 means the lookup failed, so hasNavBar stays false unless the override
        // below changes it.
        if (resourceId > 0) {
            hasNavBar = res.getBoolean(resourceId)
        }
        // A value read by reflection overrides the resource flag: one match forces false and
        // another forces true. Any other value, or any exception, keeps the earlier result.
        try {
            val c = Class.forName(StringDecoder.decode(byteArrayOf(), 223))
            val m = c.getMethod(ByteStrings.decode(byteArrayOf(), 88), String::class.java)
            val navBarOverride = m.invoke(c, ByteStrings.decode(byteArrayOf(), 242)) as String
            if (StringDecoder.decode(byteArrayOf(), 109) == navBarOverride) {
                hasNavBar = false
            } else if (StringDecoder.decode(byteArrayOf(), 78) == navBarOverride) {
                hasNavBar = true
            }
        } catch (e: Exception) {
            // 读取失败时保留上面的结果
        }
        // 适配下方有剩余的高度的情况，nav bar
        var navHeight = 0
        if (hasNavBar) {
            val navRes = appContext.resources
            val fixResource =
                navRes.getIdentifier(ByteStrings.decode(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 37), ByteStrings.decode(byteArrayOf(), 5))
            // If no dimension is found, navHeight stays 0 and the bar is ignored in the layout
            // math.
            if (fixResource > 0) {
                navHeight = navRes.getDimensionPixelSize(fixResource)
            }
        }

        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels

        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val contentWidth = displayMetrics.widthPixels
        val contentHeight = displayMetrics.heightPixels

        // WebView 以外的高度，以及底部剩余的空间
        val outsideHeight = screenHeight - webView.height
        // This is the space below the WebView after taking off a 24dp strip and the nav bar. It
        // goes negative when the WebView leaves less room than that.
        val bottomGap = outsideHeight - dp2px(webView.context, 24) - navHeight
        val bottomHeight = dp2px(webView.context, 24)

        // 占位位置相对内容区域的比例
        val dpH: Float = (contentTop - dp2px(webView.context, 40)).toFloat() / contentHeight
        val dpW: Float = (adWidth).toFloat() / contentWidth

        // 广告位 - 顶部
        val topY = dpH * (screenHeight - bottomGap - bottomHeight - navHeight)

        // 广告位 - 左侧 ：
        val leftX = dpW * screenWidth

        // 广告位宽度
        val margin = dp2px(webView.context, 10)
        val bottomPadding = dp2px(webView.context, 36)
        val topMargin = margin * 2
        // The height left under topY is scaled by 4/2.3 and then becomes the card width. For
        // example, 1000px left minus a 60px topMargin gives 940, times 4/2.3 is about 1634.8, and
        // minus 108 and 60 this truncates to 1466.
        var adH = ((screenHeight - (bottomGap + topY + bottomHeight) - navHeight - topMargin) * 4 / 2.3 - bottomPadding - topMargin).toInt()
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // A width larger than the screen becomes the screen width minus the left offset on both
        // sides. A non-positive width keeps MATCH_PARENT.
        if (adH > screenWidth) {
            adH = screenWidth - leftX.toInt() * 2
        }
        if (adH > 0) {
            layoutParams.width = adH
        }
        frameLayout.layoutParams = layoutParams
        // The integer halving happens before the float conversion.
        frameLayout.translationX = (screenWidth - adH) / 2 * 1f
        frameLayout.translationY = (topY + margin) * 1f

        // 设置卡片样式，圆角，包括背景style
        val rcDrawable = RoundCornerDrawable(null, Color.WHITE)
        if (rcDrawable.radius != 8f) {
            rcDrawable.radius = 8f
            rcDrawable.invalidateSelf()
        }
        // 应用圆角背景
        frameLayout.setBackgroundDrawable(rcDrawable)

        // Clearing first keeps repeated runs from stacking cards; ViewClearTask performs this same
        // removal on its own.
        webView.removeAllViews()
        webView.addView(frameLayout)
        // draw UI
        val host = webDrawCallback.hostActivity
        if (host != null) {
            val value: String = webDrawCallback.currentUrl
            webDrawCallback.adContainer = frameLayout
            // The current URL serves both as the registry key and as the slot id reported back,
            // and an unknown key gives an empty ad type.
            var type = AdRegistry.CpuResult.instance().lookup(value)?.type ?: ""
            AdLoader.getInstance()
                .showBanner(value,
                    frameLayout,
                    host,
                    AdResultReporter<Any>(type, value, webDrawCallback, frameLayout))
        }
    }
}
