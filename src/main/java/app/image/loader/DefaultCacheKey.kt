/*
 * Logger singleton whose tag is read from the mutable cacheKey field on every access.
 */
package app.image.loader

import app.text.bytes.ByteStrings
import app.logging.Logger

object DefaultCacheKey : Logger() {
    @JvmField
    var cacheKey: String = ByteStrings.decode(byteArrayOf(), 199)

    override val tag: String get() = cacheKey
}
