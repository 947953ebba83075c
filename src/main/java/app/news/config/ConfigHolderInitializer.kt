/*
 * Supplies ConfigHolder's CpuAdLoader by returning the current value of CpuAdLoader.lazyInstance.
 */
package app.news.config

import app.news.baidu.CpuAdLoader

internal object ConfigHolderInitializer : () -> CpuAdLoader {
    override fun invoke(): CpuAdLoader {
        val ref = CpuAdLoader.lazyInstance
        return ref.value
    }
}
