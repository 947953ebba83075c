package app.config.store

import kotlin.text.toFloatOrNull
import support.text.StringDecoder

object ConfigReader {
    /** The reader the config's values are read through. */
    val store: ConfigReader get() = this

    fun getFloat(reader: ConfigReader, defaultValue: Float = 1f): Float {
        return reader.getString(StringDecoder.decrypt(byteArrayOf(), 84)).toFloatOrNull() ?: defaultValue
    }

    /** The form its callers use: the value, or [defaultValue] when it is missing or no number ([mask] is not read). */
    fun getFloat(reader: ConfigReader, defaultValue: Float, mask: Int): Float = getFloat(reader, defaultValue)

    fun getString(str: String): String {
        return ConfigStore.getParams()?.get(str) ?: ""
    }
}
