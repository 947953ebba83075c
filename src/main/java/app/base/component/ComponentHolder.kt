package app.base.component

import app.sdk.info.SdkInfo

class ComponentHolder {

    var appComponent: SdkInfo? = null

    // Lazily created SDK info implementation
    private val lazyComponent: Lazy<Any> = lazy { ComponentFactory() }

    companion object {

        // Lazily created holder instance
        private val componentProvider: Lazy<Any> = lazy { ImplFactory() }
    }
}
