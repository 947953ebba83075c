package app.dialog.action

import app.util.text.ArrayStringDecoder

object ConstantsHolder {
    init {
        ArrayStringDecoder.ByteStrings(byteArrayOf(), 215)
    }
}
