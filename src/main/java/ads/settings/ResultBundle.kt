/*
 * Carries scene items and a label; hasItems reports false for a null or empty list.
 */
package ads.settings

import app.config.store.SceneItem

class ResultBundle {

    @JsonKey("q1")
    var items: List<SceneItem>? = null
        private set

    @JsonKey("r1")
    private var label = ""

    fun hasItems(): Boolean {
        return !items.isNullOrEmpty()
    }
}
