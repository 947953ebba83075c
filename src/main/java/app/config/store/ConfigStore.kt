package app.config.store

import app.network.api.AppConfigManager

object ConfigStore {
    // Read on first use: with its key bytes left out of this build, reading it fails.
    val lookupKey: String by lazy {
        // Undo the chained XOR encoding of the key bytes
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (143 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    @Synchronized
    fun getParams(): Map<String, String>? {
        return getConfig()?.params
    }

    fun getParam(str: String): String {
        return getParams()?.get(str) ?: ""
    }

    fun getConfig(): ServerConfig? {
        return AppConfigManager.apiHolder.value?.data
    }

    fun currentConfig(): ServerConfig? = getConfig()
}
