/*
 * View model that adds nothing to CloseEventViewModel except a static initializer making one
 * ArrayStringDecoder call.
 */
package app.search.ui

import app.util.text.codec.bytes.ArrayStringDecoder
import app.ui.base.mvvm.CloseEventViewModel

class SearchUiViewModel : CloseEventViewModel() {
    companion object {
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 91)
        }
    }
}
