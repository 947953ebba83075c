package app.widget.model

import app.transition.SessionInfo as NewsInfo

class WidgetState {
    var title: String = ""
    var subtitle: String = ""
    var layout: Int = 1
    var items: List<NewsInfo>? = null
}
