/*
 * Resolves a config string for a key by checking stored history first, falling back to a remote
 * fetch, and saving non-empty fetched results. Each CacheFiles call runs on Dispatchers.Default.
 * The CacheFiles instance comes lazily from RepositoryLazyInitializer the first time dataSource is
 * read.
 */
package app.news.config

import app.text.bytes.ByteStrings
import app.news.baidu.CacheFiles
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class NewsConfigRepository {
    val dataSourceLazy: Lazy<CacheFiles> = lazy(RepositoryLazyInitializer)

    val dataSource: CacheFiles get() = dataSourceLazy.value

    // Uses the stored value if present; otherwise fetches it and stores a non-empty result
    suspend fun getTTConfig(key: String): String? {
        val dispatcher = Dispatchers.Default
        val readSource = dataSource
        val localRec = withContext(dispatcher) {
            readSource.readHistory(key)
        }

        // A null value and an empty string both count as missing here, so an empty stored entry
        // still leads to a remote fetch.
        if (localRec.orEmpty().isNotEmpty()) {
            return localRec
        }

        val fetchSource = dataSource
        val fetched = withContext(Dispatchers.Default) {
            fetchSource.fetchRemoteConfig(key)
        }

        if (fetched.orEmpty().isNotEmpty()) {
            val writeSource = dataSource
            withContext(Dispatchers.Default) {
                writeSource.writeHistory(fetched, key)
            }
        }
        // A null or empty fetch result is returned to the caller without being written to history.
        return fetched
    }

    companion object {
        init {
            ByteStrings.decode(byteArrayOf(), 130)
        }
    }
}
