/*
 * Looks up services registered with ARouter by path; its one-time init makes a series of decode
 * calls whose results are discarded.
 */
package app.nav.core

import com.alibaba.android.arouter.launcher.ARouter
import app.text.bytes.ByteStrings
import support.text.StringDecoder

object RouteLocator {
    /**
     * Runs once, on first access to RouteLocator, before the first findService call proceeds.
     */
    init {
        ByteStrings.decode(byteArrayOf(), 164)
        StringDecoder.decode(byteArrayOf(), 201)
        ByteStrings.decode(byteArrayOf(), 61)
        ByteStrings.decode(byteArrayOf(), 21)
        StringDecoder.decode(byteArrayOf(), 56)
        ByteStrings.decode(byteArrayOf(), 145)
        ByteStrings.decode(byteArrayOf(), 253)
        StringDecoder.decode(byteArrayOf(), 48)
        StringDecoder.decode(byteArrayOf(), 43)
        StringDecoder.decode(byteArrayOf(), 107)
        StringDecoder.decode(byteArrayOf(), 240)
        StringDecoder.decode(byteArrayOf(), 251)
        StringDecoder.decode(byteArrayOf(), 221)
        ByteStrings.decode(byteArrayOf(), 104)
        ByteStrings.decode(byteArrayOf(), 242)
        ByteStrings.decode(byteArrayOf(), 2)
        ByteStrings.decode(byteArrayOf(), 196)
        ByteStrings.decode(byteArrayOf(), 197)
        ByteStrings.decode(byteArrayOf(), 245)
    }

    /**
     * Builds a postcard for the path and navigates. T is erased, so the cast checks nothing here,
     * and a null from navigation() comes back as null.
     */
    fun <T> findService(path: String): T? {
        return ARouter.getInstance().build(path).navigation() as? T
    }
}
