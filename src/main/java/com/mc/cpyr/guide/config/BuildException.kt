/*
 * Runtime exception holding a mutable detail message, which its localized message returns after a
 * decoded prefix.
 */
package com.mc.cpyr.guide.config

import app.text.bytes.ByteStrings

class BuildException(
    var mDetailMessage: String
) : RuntimeException() {

    private val
    serialVersionUID: Long = 6208777692136933357L

    override fun getLocalizedMessage(): String =
        ByteStrings.decode(byteArrayOf(), 95) + mDetailMessage
}
