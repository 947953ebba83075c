package app.host.bridge.api.core.utils

import app.host.bridge.api.core.callback.HostInitCallback
import app.host.bridge.api.core.holder.HostCallbackHolder
import com.google.gson.JsonObject

object ApiUtils {
    /** The host bridge's settings from the config; null when it holds none. Kept in [HostCallbackHolder]. */
    @JvmStatic
    fun toCallback(json: JsonObject): HostInitCallback? {
        if (json.size() == 0) return null
        val callback = HostInitCallback(json)
        HostCallbackHolder.callback.post(callback)
        return callback
    }
}
