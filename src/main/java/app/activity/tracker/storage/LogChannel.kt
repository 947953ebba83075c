/*
 * A Logger whose tag reads the mutable tag2 on every access.
 */
package app.activity.tracker.storage

import app.logging.Logger
import app.text.bytes.ByteStrings

object LogChannel : Logger() {
    var tag2 = ByteStrings.decode(byteArrayOf(), 160)

    override val tag: String get() {
        return tag2
    }
}
