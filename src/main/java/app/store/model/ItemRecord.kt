package app.store.model

/**
 * Immutable item record with a Long timestamp; only content is nullable.
 */
data class ItemRecord(
    val timestamp: Long,
    val name: String,
    val title: String,
    val url: String,
    val author: String,
    val summary: String,
    val content: String?
)
