/*
 * Specializes PropertyLookup with a fixed decoded metadata key; the fallback defaults to "".
 */
package app.browser.bridge

import android.content.Context
import support.text.StringDecoder

class DefaultPropertyLookup(
    context: Context,
    fallback: String = ""
) : PropertyLookup(
    context,
    StringDecoder.decrypt(byteArrayOf(), 140),
    fallback
)
