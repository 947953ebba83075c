package core.app.base

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.work.Configuration
import com.dn.vi.app.base.app.callback.IAppCallback
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's Application: it runs the start-up callbacks ([IAppCallback]) that the manifest names,
 * highest priority first. A callback is named by a meta-data element of the application whose
 * name is the callback's class and whose value is [CALLBACK_META_VALUE].
 * It gives WorkManager its configuration, so that a callback may schedule work where WorkManager's
 * start-up provider has not run before onCreate.
 */
open class AppBase : Application(), Configuration.Provider {

    private var callbacks: List<IAppCallback> = emptyList()

    private val asyncExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        callbacks = loadCallbacks(base)
        for (callback in callbacks) {
            callback.attachBaseContext(this, base)
        }
    }

    override fun onCreate() {
        super.onCreate()
        for (callback in callbacks) {
            if (callback.isAsync()) {
                asyncExecutor.execute { callback.onCreate(this) }
            } else {
                callback.onCreate(this)
            }
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        for (callback in callbacks) {
            callback.onTerminate(this)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        for (callback in callbacks) {
            callback.onLowMemory(this)
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        for (callback in callbacks) {
            callback.onTrimMemory(this, level)
        }
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** The callbacks in the order they run. */
    fun appCallbacks(): List<IAppCallback> = callbacks

    companion object {
        const val CALLBACK_META_VALUE = "IAppCallback"

        /** Creates the callbacks that the manifest names, sorted by priority, highest first. */
        @JvmStatic
        fun loadCallbacks(context: Context): List<IAppCallback> {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val metaData = info.metaData ?: return emptyList()
            val debuggable = (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            val found = ArrayList<IAppCallback>()
            for (key in metaData.keySet()) {
                if (metaData.get(key)?.toString() != CALLBACK_META_VALUE) continue
                val callback = Class.forName(key).getDeclaredConstructor().newInstance() as IAppCallback
                if (callback.isDebugOnly() && !debuggable) continue
                found.add(callback)
            }
            found.sortByDescending { it.priority() }
            return found
        }
    }
}
