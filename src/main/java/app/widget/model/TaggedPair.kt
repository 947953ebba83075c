package app.widget.model

import app.ad.action.display.SceneItem as AdSource
import app.ad.action.view.ViewAction as AdView

data class TaggedPair(val key: String, val first: AdView?, val second: AdView?) {
    @JvmField var source: AdSource? = null
}
