/*
 * Observer that logs each changed value and, whatever the value, asks the TabsManager to refresh
 * its tabs.
 */
package app.newtab.tabs

import app.logging3.Logger
import app.util.text.codec.bytes.ArrayStringDecoder
import com.tz.gg.kits.newtab.TabsManager
import androidx.lifecycle.Observer
import support.text.StringDecoder

/**
 * @description: 标签变化观察者
 */
class TabsChangeObserver<T>(val manager: TabsManager) : Observer<T> {
    override fun onChanged(o: T) {
        Logger.log(StringDecoder.decode(byteArrayOf(), 156), ArrayStringDecoder.decode(byteArrayOf(), 251) + o)
        manager.refreshTabs()
    }
}
