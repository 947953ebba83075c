/*
 * Supplies the fragment for tab type 801, or null when it should not be built. getFragmentSource
 * first checks the first-run flag, then three MonitorThrottle conditions in order. The first
 * condition that holds reports through its own key method, logs a message and returns null. Only
 * when none of them holds does it look the tab up through TabFinder and wrap a route in
 * FragmentRouteObservable.
 */
package app.fragment.tabs

import androidx.fragment.app.Fragment
import app.route.fragment.FragmentRouteObservable
import app.newtab.tabs.TabFinder
import app.debug.cache.MonitorThrottle
import app.debug.cache.AppInitializer
import app.lib.base.core.app.component.AppComponent
import app.lib.base.core.app.holder.BaseAppHolder
import app.lib.base.core.log.util.Logger
import app.util.text.codec.bytes.ArrayStringDecoder
import o000Oo0O.oO0OooOO.o0o000oO
import io.reactivex.rxjava3.core.Observable

class PhraseFragmentCreator : SecondTab() {
    override fun getType(): Int = 801

    override fun getFragmentSource(): Observable<Fragment>? {
        // A first run shows a dialog through Logger and returns no fragment, so none of the later
        // checks or reports run on that call.
        if (AppInitializer.isFirstRun()) {
            Logger.dialog(o0o000oO.oOOOO00O(byteArrayOf(), 81)).message(
                o0o000oO.oOOOO00O(byteArrayOf(), 156)
            )
            return null
        }
        val baseAppComponent: AppComponent = BaseAppHolder.baseAppComponent
        // These three branches are tried in order and only the first that passes reports and logs;
        // each passes 5 to its report call.
        if (MonitorThrottle.isReportAllowed(baseAppComponent.application)) {
            MonitorThrottle.reportWithKeyOne(5)
            val prefix = ArrayStringDecoder.decode(byteArrayOf(), 35)
            val bytes = byteArrayOf()
            // undo the chained XOR, back to front
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 157).toByte()
            Logger.log(prefix + String(bytes))
            return null
        } else if (MonitorThrottle.isFeatureEnabled()) {
            MonitorThrottle.reportWithKeyTwo(5)
            val prefix = ArrayStringDecoder.decode(byteArrayOf(), 223)
            val bytes = byteArrayOf()
            // undo the chained XOR, back to front
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 150).toByte()
            Logger.log(prefix + String(bytes))
            return null
        } else if (MonitorThrottle.isTargetRegion()) {
            MonitorThrottle.reportWithKeyThree(5)
            val prefix = o0o000oO.oOOOO00O(byteArrayOf(), 39)
            val bytes = byteArrayOf()
            // undo the chained XOR, back to front
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 162).toByte()
            Logger.log(prefix + String(bytes))
            return null
        }
        // With every gate passed, a route is returned only if TabFinder finds a tab for the
        // decoded key; otherwise the result is null, as in the gated cases.
        return if (TabFinder
                .findTabByType(ArrayStringDecoder.decode(byteArrayOf(), 57)) != null
        ) {
            FragmentRouteObservable(ArrayStringDecoder.decode(byteArrayOf(), 245))
        } else null
    }
}
