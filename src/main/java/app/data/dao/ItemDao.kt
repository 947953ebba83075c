/*
 * Suspending data-access operations over IdCountPair records, including a query filtered by time.
 */
package app.data.dao

interface ItemDao {
    suspend fun getAll(): List<IdCountPair>

    suspend fun update(vararg items: IdCountPair)

    suspend fun delete(vararg items: IdCountPair)

    suspend fun clear()

    suspend fun queryAfter(time: Long): List<IdCountPair>

}
