package app.bootstrap

import app.common.base.core.infra.logging.Logging

// Opens the links a page hands on; its logger records what the splash does with them.
class DeeplinkManager {
    companion object {
        @JvmField
        val logger: Logging.Logger = Logging.forTag("DeeplinkManager")
    }
}
