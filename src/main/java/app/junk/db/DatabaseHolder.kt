/*
 * Process-wide holder whose lazily created instance owns one LazyDatabase.
 */
package app.junk.db

class DatabaseHolder {

    val lazyDatabase = LazyDatabase()

    companion object {
        @JvmField
        val databaseLazy: Lazy<DatabaseHolder> = lazy { DatabaseHolder() }
    }
}
