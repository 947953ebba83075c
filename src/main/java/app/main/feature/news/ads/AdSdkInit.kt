package app.main.feature.news.ads

/** Makes the views of the news page's channel tabs (the page builds each tab view in place). */
object AdSdkInit {
    @JvmField
    val instance: AdSdkInit = this
}
