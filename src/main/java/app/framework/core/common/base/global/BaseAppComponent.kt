package app.framework.core.common.base.global

import android.app.Application
import android.content.Context
import app.activity.tracker.storage.AppHolder
import com.google.gson.Gson

/**
 * The app's base component: hands out the Application that the start put into [AppHolder].
 */
class BaseAppComponent internal constructor() {

    fun application(): Application = AppHolder.application

    fun context(): Context = AppHolder.application

    fun appContext(): Context = AppHolder.application.applicationContext

    fun requireContext(): Context = AppHolder.application

    /** The app's id, as the SDK knows it. */
    val appId: String get() = app.debug.cache.AppInitializer.config.getAppId()

    /** The service the component provides: the Application, from which the system services are had. */
    fun provideService(): Any = AppHolder.application

    /** The app's service, as the lock popup asks for it: the same as [provideService]. */
    fun appService(): Any = provideService()

    private val gsonLazy = lazy { Gson() }

    /** The app's one Gson. */
    fun gson(): Gson = gsonLazy.value
}

/** The one base component of the app. */
val baseAppComponent: BaseAppComponent = BaseAppComponent()
