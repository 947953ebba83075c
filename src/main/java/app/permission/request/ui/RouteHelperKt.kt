/*
 * openPath and openPage each pick a fixed decoded route and hand the caller's string to
 * navigateTo. navigateTo sends that string as one string extra through ARouter.
 */
package app.permission.request.ui

import android.content.Context
import app.util.text.codec.bytes.ArrayStringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import support.text.StringDecoder

// 页面跳转的“便捷封装”工具，用于在界面上下文中快速导航到目标页面并传递参数
fun openPath(context: Context, path: String) {
    // The caller's path becomes the extra's value, not the route.
    navigateTo(context, ArrayStringDecoder.decode(byteArrayOf(), 155), path)
}

fun openPage(context: Context, url: String) {
    navigateTo(context, StringDecoder.decode(byteArrayOf(), 205), url)
}

// 使用路由框架来进行路由导航
fun navigateTo(context: Context, routePath: String, url: String) {
    // 构建路由请求，传递参数，并发起导航跳转
    ARouter.getInstance().build(routePath)
        .withString(StringDecoder.decode(byteArrayOf(), 220), url)
        .navigation(context)
}
