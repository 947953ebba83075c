package app.host.bridge.api.core.holder

import app.host.bridge.api.core.callback.HostInitCallback
import common.observe.ObservableValue

/** The host bridge settings last read from the config. */
object HostCallbackHolder {
    @JvmField
    val callback = ObservableValue<HostInitCallback>()
}
