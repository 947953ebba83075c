/*
 * When the companion first loads, it stores beginInit's true in begin and then runs its init
 * block, in that textual order; both make decode calls whose results are discarded.
 */
package app.nav.core

import app.text.bytes.ByteStrings
import support.text.StringDecoder

interface Initializer {
    companion object {
        @JvmField
        val begin: Boolean = beginInit()

        init {
            StringDecoder.decode(byteArrayOf(), 79)
        }

        @JvmStatic
        fun beginInit(): Boolean {
            ByteStrings.decode(byteArrayOf(), 197)
            return true
        }
    }
}
