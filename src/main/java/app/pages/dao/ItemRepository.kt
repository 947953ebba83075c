/*
 * Declares item storage operations. findItem and latestItem are nullable lookups, and several
 * queries return string lists and take a count argument. The create, update and remove calls each
 * return a non-null ItemRecord.
 */
package app.pages.dao

import app.store.model.ItemRecord

interface ItemRepository {
    fun findItem(index: String, tag: String): ItemRecord?
    fun listItems(key: String, limit: Int): List<String>
    fun searchItems(term: String, amount: Int): List<String>
    fun createItem(key: String, value: String): ItemRecord
    fun latestItem(): ItemRecord?
    fun filterItems(query: String, cap: Int): List<String>
    fun listHistory(searchTerm: String, limit: Int): List<String>
    fun updateItem(tag: String, key: String): ItemRecord
    fun removeItem(tag: String, category: String): ItemRecord
}
