package app.ad.log

import app.ad.core.LogTag
import app.logging.Logger

/** Logs [message] under this tag, in [category]. */
fun LogTag.log(category: String, message: String) {
    Logger.create(name).info(category, message)
}
