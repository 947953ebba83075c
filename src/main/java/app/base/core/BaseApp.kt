package app.base.core

import app.framework.core.common.base.global.BaseAppComponent

/** The app's base: gives its base component. */
object BaseApp {

    @JvmStatic
    val baseAppComponent: BaseAppComponent
        get() = app.framework.core.common.base.global.baseAppComponent
}
