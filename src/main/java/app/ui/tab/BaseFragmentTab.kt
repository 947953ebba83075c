package app.ui.tab

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher
import app.text.bytes.ByteStrings
import lib.collection.SimpleMap
import lib.text.StringDecoder
import oO0OooOo.o00o0o.o00o0o.oo000oO.o000Oo0O_2

abstract class BaseFragmentTab {
    var tag: String = ""
    var fragment: Fragment? = null
    abstract fun getTrackName(): String
    abstract fun getIndex(): Int
    abstract fun getType(): Int
    abstract fun getFragmentSource(): o000Oo0O_2<Fragment?>?
    abstract fun createFragment(): Fragment?
    open fun trackView() {
        val trackName = getTrackName()
        val parameters: SimpleMap<String, String> = SimpleMap<String, String>()
        parameters[ByteStrings.decode(
            byteArrayOf(),
            148
        )] = trackName
        EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 85), parameters)
        parameters.clear()
    }
}
