package app.fragments

import app.logging.Logger
import support.text.StringDecoder

object DefaultLogger: Logger() {
    override val tag: String = StringDecoder.decode(byteArrayOf(), 244)

    /** The logger itself, as its callers name it. */
    @JvmField
    val instance: DefaultLogger = this
}
