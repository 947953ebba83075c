/*
 * Gives lazily created access to a DataSource and a SyncStore, and maps a column index to one text
 * field of an item.
 */
package phrase.repository

import app.data.source.DataSource
import app.data.source.SyncStore
import app.data.local.PhraseImpl
import app.data.local.SyncStoreImpl
import app.store.model.ItemRecord
import app.text.bytes.ByteStrings

class PhraseRepository {

    /**
     * Each store is built by its factory object only on first property access and reused
     * afterwards.
     */
    private val daoLazy = lazy(PhraseRepositoryDaoFactory)
    private val localSourceLazy = lazy(PhraseRepositoryLocalFactory)

    /**
     * Positions 1, 2 and 3 pick url, author and summary, and 0 or any other value picks title. A
     * null item throws.
     */
    fun wordAt(item: ItemRecord?, position: Int): String {
        return when(position) {
            1 -> item!!.url
            2 -> item!!.author
            3 -> item!!.summary
            else -> item!!.title
        }
    }

    val dao: DataSource
        get() = daoLazy.value

    val localSource: SyncStore
        get() = localSourceLazy.value

    companion object {
        const val DEFAULT_MODE = 0

        init {
            ByteStrings.decode(byteArrayOf(), 240)
        }
    }
}

internal object PhraseRepositoryDaoFactory: Function0<DataSource> {
    override fun invoke(): DataSource = PhraseImpl()
}

internal object PhraseRepositoryLocalFactory : Function0<SyncStore> {
    override fun invoke(): SyncStore = SyncStoreImpl()
}
