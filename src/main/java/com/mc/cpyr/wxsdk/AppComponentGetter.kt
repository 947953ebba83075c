/*
 * Exposes the base app component's service as a zero-argument function, so it can be used as a
 * lazy initializer.
 */
package com.mc.cpyr.wxsdk

import app.framework.core.common.base.global.baseAppComponent

object AppComponentGetter : () -> Any {
    override fun invoke(): Any = baseAppComponent.provideService()
}
