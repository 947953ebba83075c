package app.widget.model

import app.ad.action.source.AdSource
import app.ad.action.view.AdView

data class TaggedPair(val key: String, val first: AdView?, val second: AdView?) {
    var source: AdSource? = null
}
