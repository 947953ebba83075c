/*
 * Declares the contract for a browser bridge service: version and channel queries, session and
 * lifecycle calls, activity launching, listener registration and access to a navigator.
 */
package app.browser.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent

interface Bridge {

    fun getVersion(): String

    val channel: String

    fun clearSession()

    fun stop()

    fun shouldIntercept(activity: Activity): Boolean

    fun openInNewTask(context: Context, intent: Intent)

    fun startActivity(context: Context, intent: Intent)

    fun isEnabled(): Boolean

    fun init(application: Context)

    fun addListener(listener: BridgeListener)

    fun removeListener(listener: BridgeListener)

    fun release()

    fun getNavigator(): Navigator
}
