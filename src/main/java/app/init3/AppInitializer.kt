/*
 * Startup callback that wires the app's core services. attachBaseContext installs an SdkManager as
 * the shared component manager, attaches AppCore and registers the SDK bootstrap. onCreate then
 * initialises AppCore, replaces the global logger with an XlogLogger and resolves the analytics
 * provider. The terminate, low-memory and trim-memory hooks do nothing.
 */
package app.init3

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.base.component.ComponentHolder
import app.logging2.XlogLogger
import lib.core.base.runtime.AppCore
import app.sdk.config.impl.SdkManager
import app.logging.AppLogger
import lib.sdk.startup.core.boot.SdkBootstrap
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.a.sdk.SdkAnalyse

class AppInitializer : IAppCallback {
    override fun onCreate(application: Application) {
        AppCore.getInstance().init(application)
        AppLogger.getInstance().value = XlogLogger()
        // the analytics SDK is an ARouter provider: looking it up creates it and runs its init
        ARouter.getInstance().navigation(SdkAnalyse::class.java)
    }

    override fun onTerminate(application: Application) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
        ComponentHolder.componentProvider.manager = SdkManager()
        AppCore.getInstance().attach(application)
        SdkBootstrap.register(application, context)
    }

    override fun onLowMemory(application: Application) {
    }

    /**
     * Reports synchronous execution with the largest Int as priority; the class keeps no state of
     * its own.
     */
    override fun isAsync(): Boolean {
        return false
    }

    override fun priority(): Int {
        return Int.MAX_VALUE
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }
}
