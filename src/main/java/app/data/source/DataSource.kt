/*
 * Declares item queries that return string lists or nullable ItemRecord values, plus one
 * suspending remote fetch that returns a Boolean.
 */
package app.data.source

import app.store.model.ItemRecord

// 데이터 접근을 위한 리포지토리 인터페이스 정의
interface DataSource {
    fun fetchItems(page: Int, category: String, limit: Int, threshold: Float): List<String>
    fun fetchItem(page: Int, category: String, tag: String, threshold: Float): ItemRecord?
    fun fetchDefaultItem(): ItemRecord?
    suspend fun fetchItemRemote(category: String, query: String): Boolean
}
