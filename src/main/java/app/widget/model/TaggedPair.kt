/*
 * Pairs two optional view actions under a key, with a mutable source scene.
 */
package app.widget.model

import app.ad.action.display.SceneItem
import app.ad.action.view.ViewAction

data class TaggedPair(val key: String, val first: ViewAction?, val second: ViewAction?) {
    @JvmField var source: SceneItem? = null
}
