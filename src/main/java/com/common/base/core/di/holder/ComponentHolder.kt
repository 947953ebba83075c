/*
 * Exposes the app's base component, read from that package's top-level property on each access.
 */
package com.common.base.core.di.holder

import app.framework.core.common.base.global.BaseAppComponent

/** Holds the app's base component. */
object ComponentHolder {

    @JvmStatic
    val baseAppComponent: BaseAppComponent
        get() = app.framework.core.common.base.global.baseAppComponent
}
