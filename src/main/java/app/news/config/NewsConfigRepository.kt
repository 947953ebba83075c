package app.news.config

import app.common.text.codec.bytes.ByteStrings
import app.news.baidu.CacheFiles
import kotlinx.coroutines.withContext
import o0o0OOO.o00o0o.o0OO00oO

class NewsConfigRepository {
    val dataSourceLazy: Lazy<CacheFiles> = lazy(RepositoryLazyInitializer)

    val dataSource: CacheFiles get() = dataSourceLazy.value

    // Uses the stored value if present; otherwise fetches it and stores a non-empty result
    suspend fun getTTConfig(key: String): String? {
        val dispatcher = o0OO00oO.o0000O00
        val readSource = dataSource
        val localRec = withContext(dispatcher) {
            readSource.readHistory(key)
        }

        if (localRec.orEmpty().isNotEmpty()) {
            return localRec
        }

        val fetchSource = dataSource
        val fetched = withContext(o0OO00oO.o0000O00) {
            fetchSource.fetchRemoteConfig(key)
        }

        if (fetched.orEmpty().isNotEmpty()) {
            val writeSource = dataSource
            withContext(o0OO00oO.o0000O00) {
                writeSource.writeHistory(fetched, key)
            }
        }
        return fetched
    }

    companion object {
        init {
            ByteStrings.decode(byteArrayOf(), 130)
        }
    }
}
