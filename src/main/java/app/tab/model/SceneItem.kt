/*
 * Immutable data holder pairing an int id and title with a string key and value.
 */
package app.tab.model

data class SceneItem(
    val id: Int,
    val title: String,
    val key: String,
    val value: String,
)
