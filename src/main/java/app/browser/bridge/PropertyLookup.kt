/*
 * Reads one application metadata value by key each time it is called. If MetaDataReader yields
 * null, the fallback is returned, so call never returns null.
 */
package app.browser.bridge

import android.content.Context
import app.runtime.MetaDataReader
import java.util.concurrent.Callable

open class PropertyLookup(
    val context: Context,
    val key: String,
    val fallback: String
) : Callable<String> {

    override fun call(): String {
        val value = MetaDataReader.readMetaData(context, key, fallback)
        return value ?: fallback
    }
}
