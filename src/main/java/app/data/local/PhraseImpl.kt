package app.data.local

import app.data.source.DataSource
import app.pages.dao.ItemRepository
import app.store.model.ItemRecord
import com.mc.cpyr.module_phrase.db.PhraseDatabase

/**
 * The phrases kept in the app's phrase database. A phrase is one row, its four words in four
 * columns; the database's queries come four of a kind, one for each word's place ([page]).
 */
class PhraseImpl : DataSource {

    private val dao: ItemRepository
        get() = PhraseDatabase.databaseLazy.value.phraseDao

    /** [limit] words found at place [page] of other phrases than those with [category] there. */
    override fun fetchItems(page: Int, category: String, limit: Int, threshold: Float): List<String> =
        when (page) {
            0 -> dao.filterItems(category, limit)
            1 -> dao.listItems(category, limit)
            2 -> dao.searchItems(category, limit)
            else -> dao.listHistory(category, limit)
        }

    /** A phrase other than [tag] with the word [category] at place [page]. */
    override fun fetchItem(page: Int, category: String, tag: String, threshold: Float): ItemRecord? =
        when (page) {
            0 -> dao.findItem(category, tag)
            1 -> dao.removeItem(category, tag)
            2 -> dao.updateItem(category, tag)
            else -> dao.createItem(category, tag)
        }

    /** A phrase picked at random. */
    override fun fetchDefaultItem(): ItemRecord? = dao.latestItem()

    /** Whether the chosen word [query] can be checked against the blank's word [category]. */
    override suspend fun fetchItemRemote(category: String, query: String): Boolean =
        category.isNotEmpty() && query.isNotEmpty()
}
