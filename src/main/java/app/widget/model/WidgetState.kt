package app.widget.model

import app.ad.tracking.model.NewsInfo

internal class WidgetState {
    var title: String = ""
    var subtitle: String = ""
    var layout: Int = 1
    var items: List<NewsInfo>? = null
}
