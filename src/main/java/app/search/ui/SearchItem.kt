package app.search.ui

import app.util.text.codec.bytes.ArrayStringDecoder
import app.ui.base.mvvm.BaseViewModel2

class SearchItem : BaseViewModel2() {
    companion object {
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 91)
        }
    }
}
