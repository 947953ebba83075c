/*
 * Gives one lazily made instance whose source reads the app's remote config on each access and
 * throws when none is held yet.
 */
package app.cpu.source.config.provider

import app.config.store.ServerConfig
import app.config.store.ConfigStore

/** 内容广告配置的来源：应用的远程配置。 */
class CpuSourceProvider private constructor() {

    /** 当前的远程配置；还没有取到时抛出异常。 */
    val source: ServerConfig
        get() = ConfigStore.getConfig() ?: throw IllegalStateException()

    companion object {
        // Built on first get and then shared.
        private val holder = lazy { CpuSourceProvider() }

        @JvmStatic
        fun get(): CpuSourceProvider = holder.value
    }
}
