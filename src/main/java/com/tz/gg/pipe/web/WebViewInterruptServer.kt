/*
 * Routable provider contract that returns a web view callback for a given scheme, or null.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider
import app.web.bridge.WebViewCallback

interface WebViewInterruptServer : IProvider {

    fun getInterruptHandler(scheme: String): WebViewCallback?

}
