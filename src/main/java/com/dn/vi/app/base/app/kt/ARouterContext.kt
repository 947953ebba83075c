package com.dn.vi.app.base.app.kt

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The router together with the context a route is opened from, so that a postcard built here
 * navigates from [baseContext].
 */
class ARouterContext(val baseContext: Context) {

    val router: ARouter
        get() = ARouter.getInstance()

    val arouter: ARouter
        get() = router
}
