package app.search.ui

import app.strings.ArrayStringDecoder
import app.ui.base.mvvm.BaseViewModel2

class SearchItem : BaseViewModel2() {
    companion object {
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 91)
        }
    }
}
