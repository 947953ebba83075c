package app.debug.cache

import android.content.Context
import app.base.component.ComponentHolder
import app.sdk.info.SdkInfo
import lib.core.base.runtime.AppCore
import common.live.LiveValue

/**
 * The app's start state: whether the Application is attached, whether this is the first run
 * since install, and whether the start-up gate has let the pending start go ahead.
 */
object AppInitializer {

    private const val PREFS = "app_initializer"
    private const val KEY_LAUNCHED = "launched"

    private var firstRun: Boolean? = null

    /** True once the start-up gate has passed ([triggerPendingStart]); watched by deferred start work. */
    @JvmField
    val readyState = LiveValue(false)

    /** The Application is attached, so its context can be used. */
    @JvmStatic
    val isInitialized: Boolean
        get() = AppCore.getInstance().application != null

    /** What the app knows of itself: the SDK manager the start put in, else the default build's. */
    @JvmStatic
    val config: SdkInfo
        get() = ComponentHolder.componentProvider.config

    /** The app's name, as the SDK knows it. */
    @JvmStatic
    fun getAppName(): String = config.getAppName()

    /** The SDK's lsn, as the SDK knows it. */
    @JvmStatic
    fun getLsn(): String = config.getLsn()

    /** True once the user has accepted the privacy terms. */
    @JvmStatic
    fun isPrivacyAccepted(): Boolean = config.getPrivacyConsent()?.value == true

    /** The SDK's status code, as text. */
    @JvmStatic
    fun statusText(): String = config.getStatusCode().toString()

    /** True for the whole first process run after install; later runs give false. */
    @JvmStatic
    @Synchronized
    fun isFirstRun(): Boolean {
        firstRun?.let { return it }
        val application = AppCore.getInstance().application ?: return true
        val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val first = !prefs.getBoolean(KEY_LAUNCHED, false)
        prefs.edit().putBoolean(KEY_LAUNCHED, true).apply()
        firstRun = first
        return first
    }

    /** Lets the start that waited for the start-up gate go ahead. */
    @JvmStatic
    fun triggerPendingStart() {
        readyState.post(true)
    }
}
