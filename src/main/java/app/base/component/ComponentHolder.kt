package app.base.component

import app.sdk.info.SdkInfo

class ComponentHolder {

    var manager: SdkInfo? = null

    // Lazily created SDK info implementation
    private val lazyComponent: Lazy<Any> = lazy { ComponentFactory() }

    /** The SDK info in use: the manager the start put in, else the default build's implementation. */
    val config: SdkInfo
        get() = manager ?: lazyComponent.value as SdkInfo

    companion object {

        // Lazily created holder instance
        val componentProvider: ComponentHolder by lazy { ImplFactory() }
    }
}
