/*
 * Implements Bridge by looking up a service on every call and forwarding to it. When no service is
 * registered, queries return empty strings or false, and lifecycle and listener calls do nothing.
 * In that case activity launches fall back to the given context, and the navigator falls back to
 * the shared no-op one. No delegate is cached, so a service registered later is used from the next
 * call on.
 */
package app.browser.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.nav.core.RouteLocator
import support.text.StringDecoder

// Forwards every call to the registered bridge service, if there is one.
object DefaultBridge : Bridge {

    /**
     * The lookup uses a decoded name, and the nullable cast turns a null lookup result into null
     * instead of throwing.
     */
    fun getDelegate(): Bridge? {
        return RouteLocator.findService(StringDecoder.decrypt(byteArrayOf(), 79)) as Bridge?
    }

    override fun getVersion(): String {
        val delegate = getDelegate()
        return if (delegate != null) {
            // The elvis maps a null version to an empty string, so callers always receive a
            // non-null value.
            delegate.getVersion() ?: ""
        } else {
            ""
        }
    }

    override val channel: String
        get() {
            val delegate = getDelegate()
            return if (delegate != null) {
                delegate.channel ?: ""
            } else {
                ""
            }
        }

    override fun clearSession() {
        val delegate = getDelegate()
        delegate?.clearSession()
    }

    override fun stop() {
        val delegate = getDelegate()
        delegate?.stop()
    }

    override fun shouldIntercept(activity: Activity): Boolean {
        val delegate = getDelegate()
        // Short-circuits: with no delegate the answer is false and the activity is never passed
        // on.
        return delegate != null && delegate.shouldIntercept(activity)
    }

    override fun openInNewTask(context: Context, intent: Intent) {
        val delegate = getDelegate()
        if (delegate != null) {
            delegate.openInNewTask(context, intent)
        } else {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            // setFlags replaces any flags already present, so an intent carrying
            // FLAG_ACTIVITY_CLEAR_TOP from an application context leaves with only NEW_TASK.
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun startActivity(context: Context, intent: Intent) {
        val delegate = getDelegate()
        if (delegate != null) {
            delegate.startActivity(context, intent)
        } else {
            // Same fallback as openInNewTask, so without a delegate the two methods behave
            // identically.
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun isEnabled(): Boolean {
        val delegate = getDelegate()
        // Reports disabled whenever no service is registered.
        return delegate != null && delegate.isEnabled()
    }

    override fun init(application: Context) {
        val delegate = getDelegate()
        delegate?.init(application)
    }

    override fun addListener(listener: BridgeListener) {
        val delegate = getDelegate()
        delegate?.addListener(listener)
    }

    override fun removeListener(listener: BridgeListener) {
        val delegate = getDelegate()
        delegate?.removeListener(listener)
    }

    override fun release() {
        val delegate = getDelegate()
        delegate?.release()
    }

    override fun getNavigator(): Navigator {
        val delegate = getDelegate()
        if (delegate != null) {
            val nav = delegate.getNavigator()
            // A delegate that returns a null navigator also falls back to the shared default.
            if (nav != null) {
                return nav
            }
        }
        return Navigator.defaultNavigator
    }
}
