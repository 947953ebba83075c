/*
 * Registers, in the main process only, a transform that turns each ad config item into a Boolean
 * based on first-run state and one stored config parameter. The callback runs synchronously with
 * priority 10, and its other lifecycle hooks do nothing. The transform returns true only when
 * AppInitializer is initialized, this is the first run, and the parameter is absent or reads as 0.
 */
package app.init2

import android.app.Application
import android.content.Context
import app.ad.action.AdRegistry
import app.ad.slot.AdConfigItem
import app.config.store.ConfigStore
import app.debug.cache.AppInitializer
import app.log.Logger
import app.runtime.ProcessUtil
import com.dn.vi.app.base.app.callback.IAppCallback
import o000Oo0O.oO0OooOO.o0o000oO
import media.model.Transform
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

class AppInitCallback : IAppCallback {
    override fun isAsync(): Boolean {
        return false
    }

    override fun onCreate(application: Application) {
        // Sub-processes return early, so only the main process adds the transform to
        // AdRegistry.registry.
        if (ProcessUtil.isSubProcess(ProcessUtil.currentProcessName())) {
            return
        }
        AdRegistry.registry.add(ConfigFlagFunction.instance)
    }

    override fun attachBaseContext(application: Application, context: Context) {

    }

    override fun onTerminate(application: Application) {

    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override fun onLowMemory(application: Application) {

    }

    override fun priority(): Int {
        return 10
    }

    private class ConfigFlagFunction : Transform<AdConfigItem, Boolean> {
        override fun apply(t: AdConfigItem): Boolean {
            val isApp = AppInitializer.isInitialized
            // Both checks must pass, or the result is false and the config store is never read.
            val result = if (isApp && AppInitializer.isFirstRun()) {
                val key = o0o000oO.oOOOO00O(byteArrayOf(), 212)
                val configs = ConfigStore.getParams()
                val value = configs?.get(key)
                // a missing, empty or non-numeric value counts as 0
                val flag = if (value != null && value.isNotEmpty()) {
                    try {
                        value.toInt()
                    } catch (e: Exception) {
                        0
                    }
                } else {
                    0
                }
                // Example: a stored "1" gives false, while "0" or no entry gives true.
                flag == 0
            } else {
                false
            }
            // Logs the result, the item's key and the first-run state, which calls isFirstRun a
            // second time.
            Logger.log("${o0o000oO.oOOOO00O(byteArrayOf(), 43)}$result${o00o0o.o00o0o(byteArrayOf(), 159)}${t.key}${o00o0o.o00o0o(byteArrayOf(), 129)}${AppInitializer.isFirstRun()}")
            return result
        }

        companion object {
            /**
             * onCreate registers this one shared instance.
             */
            val instance = ConfigFlagFunction()
        }
    }

}
