package app.newtab.tabs

import app.logging3.Logger
import app.strings.ArrayStringDecoder
import com.tz.gg.kits.newtab.TabsManager
import common.observe.DataObserver
import common.strings.StringDecoder

/**
 * @description: 标签变化观察者
 */
class TabsChangeObserver<T>(val manager: TabsManager) : DataObserver<T> {
    override fun onChanged(o: T) {
        Logger.log(StringDecoder.decode(byteArrayOf(), 156), ArrayStringDecoder.decode(byteArrayOf(), 251) + o)
        manager.refreshTabs()
    }
}
