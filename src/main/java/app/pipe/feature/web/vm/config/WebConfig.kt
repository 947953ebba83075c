package app.pipe.feature.web.vm.config

/** What the web page is opened with: its address and title, the key of its interrupt handler, and whether it reloads by itself. */
data class WebConfig(
    val url: String,
    val title: String = "",
    val pageKey: String = "",
    val autoReload: Boolean = false
)
