package app.host.bridge.api.core.callback

import com.google.gson.JsonObject

/** The settings the content SDK's host bridge is started with, as the news config gives them. */
class HostInitCallback(val settings: JsonObject) {
    override fun toString(): String = settings.toString()
}
