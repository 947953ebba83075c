package app.tab.model

/**
 * One entry of the welcome dialog's list: its icon, title, description and type.
 */
data class TabInfo(
    val iconRes: Int,
    val title: String,
    val description: String,
    val type: String,
)
