/*
 * Holds a CpuAdLoader that is created lazily on first access by delegating to
 * ConfigHolderInitializer.
 */
package app.news.config

import app.text.bytes.ByteStrings
import app.news.baidu.CpuAdLoader

class ConfigHolder {
    val instanceLazy: Lazy<CpuAdLoader> = lazy(ConfigHolderInitializer)

    companion object {
        init {
            ByteStrings.decode(byteArrayOf(), 119)
        }
    }
}
