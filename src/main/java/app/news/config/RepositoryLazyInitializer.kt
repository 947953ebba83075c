/*
 * Supplies NewsConfigRepository's CacheFiles by returning the value held in
 * CacheFiles.instanceHolder.
 */
package app.news.config

import app.news.baidu.CacheFiles

internal object RepositoryLazyInitializer : () -> CacheFiles {
    override fun invoke(): CacheFiles {
        val singleton = CacheFiles.instanceHolder
        return singleton.value
    }
}
