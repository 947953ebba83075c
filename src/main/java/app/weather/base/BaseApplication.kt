/*
 * Base application delegate that subclasses complete by supplying BridgeOptions through
 * getSourceProvider. initServices takes the debug flag from those options and points
 * CacheFlagManager at the application. It then installs a log writer named per process and routes
 * error reports to LogCallback. loadCachedSource hands the same options and their name to the
 * HttpBridge singleton.
 */
package app.weather.base

import android.app.Application
import android.content.Context
import java.util.concurrent.Callable
import support.strings.StringDecryptorUtil
import support.text.StringDecoder
import app.util.strings.concat.StringConcat
import app.common.core.kit.lifecycle.delegate.AppDelegate
import app.runtime.ProcessUtil
import app.common.core.kit.util.log.Logger
import app.common.core.kit.util.log.LoggerImpl
import app.debug.cache.CacheFlagManager
import app.weather.data.source.CachedSourceLoader
import app.weather.data.bridge.HttpBridge
import app.weather.data.bridge.BridgeOptions
import support.error.report.ErrorReporter

abstract class BaseApplication(application: Application) : AppDelegate(application), CachedSourceLoader {

    companion object {
        init {
            StringDecryptorUtil.decrypt(byteArrayOf(), 255)
        }
    }

    init {
        StringDecoder.decode(byteArrayOf(), 189)
    }

    private var enabled = false
    private var channelId = ""

    override fun initServices() {
        enabled = getSourceProvider().debug
        val manager = CacheFlagManager
        // A Callable rather than a stored Context, so the application is read only when the
        // manager asks for it.
        CacheFlagManager.contextProvider = Callable<Context> { application }
        CacheFlagManager.forceCache = enabled
        val processName = ProcessUtil.currentProcessName()
        // Secondary processes ("name:suffix") get their own log name
        var suffix = ""
        if (processName.isNotEmpty()) {
            val index = processName.indexOf(':')
            // The suffix is used only after a colon that isn't the first character.
            // "app.weather:push" gives "push"; "app.weather" and ":push" give none.
            if (index > 0) {
                suffix = processName.substring(index + 1)
            }
        }
        // The main process logs under plain "weather"; a secondary one combines "weather" with its
        // suffix.
        val tag = if (suffix.isEmpty()) "weather" else StringConcat.concat(byteArrayOf(), 0x45, StringConcat.newBuilder("weather"), suffix)
        val writer = LoggerImpl(application, tag, manager.isCacheFlagSet())
        // The writer is started before it becomes Logger's implementation, so later Logger calls
        // reach a running writer.
        writer.run()
        Logger.impl = writer
        // The Logger tag stays "weather" even when the writer's name has a process suffix.
        Logger.tag = "weather"
        Logger.logInfo(StringDecryptorUtil.decrypt(byteArrayOf(), 10))
        ErrorReporter.callback = LogCallback()
    }

    override fun onTerminateApp() {
        StringDecryptorUtil.decrypt(byteArrayOf(), 31)
        super.onTerminateApp()
    }

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    override fun loadCachedSource() {
        val provider = getSourceProvider()
        HttpBridge.getInstance().apply {
            options = provider
            // The bridge's tag is fetched from the provider's name callable each time this runs.
            tag = provider.nameProvider.call()
        }
    }

    abstract fun getSourceProvider(): BridgeOptions

    override fun attachBaseContext(base: Context) {
        StringDecryptorUtil.decrypt(byteArrayOf(), 242)
        super.attachBaseContext(base)
    }
}
