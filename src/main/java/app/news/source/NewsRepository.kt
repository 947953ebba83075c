/*
 * Declares the suspend contract for news data: reading and writing a cached list per StringPair
 * key, and loading news, tabs and messages with a limit, each load wrapped in Resource.
 */
package app.news.source

import app.transition.SessionInfo
import app.transition.StringPair
import media.model.Resource

interface NewsRepository {

    suspend fun writeNewsCache(key: StringPair, news : List<SessionInfo>?): Boolean

    suspend fun readNewsCache(key: StringPair): List<SessionInfo>?

    suspend fun loadNews(key: StringPair, limit: Int): Resource<List<SessionInfo>>

    suspend fun loadTabs(limit : Int): Resource<List<SessionInfo>>

    suspend fun loadMessages(limit: Int): Resource<List<StringPair>>
}
