package app.config.store

import kotlin.text.toFloatOrNull
import support.text.StringDecoder

object ConfigReader {
    fun getFloat(reader: ConfigReader, defaultValue: Float = 1f): Float {
        return reader.getString(StringDecoder.decrypt(byteArrayOf(), 84)).toFloatOrNull() ?: defaultValue
    }

    fun getString(str: String): String {
        return ConfigStore.getParams()?.get(str) ?: ""
    }
}
