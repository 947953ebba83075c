/*
 * Logger singleton whose tag reads the mutable adTag field on each access.
 */
package app.ad.action

import app.logging.Logger
import support.text.StringDecoder

// 对象:广告标签提供器
object AdTagProvider : Logger() {

    @JvmField
    var adTag = StringDecoder.decode(byteArrayOf(), 164)

    override val tag: String get() = adTag
}
