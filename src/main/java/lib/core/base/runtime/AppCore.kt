package lib.core.base.runtime

import android.app.Application
import app.activity.tracker.storage.AppHolder
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's runtime core: [attach] hands the Application to the app's holders while the base
 * context is attached; [init] sets up the router when the Application is created.
 */
class AppCore private constructor() {

    var application: Application? = null
        private set

    @Volatile
    var initialized = false
        private set

    fun attach(application: Application) {
        this.application = application
        AppHolder.application = application
    }

    fun init(application: Application) {
        if (initialized) return
        if (this.application == null) attach(application)
        ARouter.init(application)
        initialized = true
    }

    companion object {
        private val core by lazy { AppCore() }

        @JvmStatic
        fun getInstance(): AppCore = core
    }
}
