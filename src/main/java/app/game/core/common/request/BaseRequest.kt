package app.game.core.common.request

import app.timing.Timestamp

/**
 * Base of the bodies the games send and read back as their saved config: each carries the time it was made.
 */
open class BaseRequest : Timestamp()
