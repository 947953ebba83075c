/*
 * Mutable widget display state; layout starts at 1 and items start null.
 */
package app.widget.model

import app.transition.SessionInfo

class WidgetState {
    var title: String = ""
    var subtitle: String = ""
    var layout: Int = 1
    var items: List<SessionInfo>? = null
}
