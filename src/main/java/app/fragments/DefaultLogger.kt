package app.fragments

import app.logging.Logger
import support.text.StringDecoder

object DefaultLogger: Logger() {
    override val tag: String = StringDecoder.decode(byteArrayOf(), 244)
}
