package app.sdk.core.track.event

import app.logging.Logger

/** Logs one step of the SDK's start on [channel]. */
fun logEvent(channel: Logger, category: String, message: String) {
    channel.info(category, message)
}
