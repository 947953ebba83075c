/*
 * Base for a tab that supplies its own fragment, index, type and fragment source. trackView takes
 * the subclass's track name, puts it under a single key in a new map and sends it as one event
 * through EventDispatcher.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher
import app.text.bytes.ByteStrings
import java.util.HashMap
import support.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

abstract class BaseFragmentTab {
    var tag: String = ""
    var fragment: Fragment? = null
    abstract fun getTrackName(): String
    abstract val index: Int
    abstract val type: Int
    abstract val fragmentSource: Observable<Fragment?>?
    abstract fun createFragment(): Fragment?
    open fun trackView() {
        val trackName = getTrackName()
        val parameters: HashMap<String, String> = HashMap<String, String>()
        parameters[ByteStrings.decode(
            byteArrayOf(),
            148
        )] = trackName
        EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 85), parameters)
        // The map is emptied right after dispatch.
        parameters.clear()
    }
}
