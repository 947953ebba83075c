package app.analytics.bootstrap.privacy

import android.content.Context

/**
 * Reads and writes the tracking switch.
 */
interface PrivacyPolicy {
    /** Reports whether user tracking is currently allowed. */
    fun isTrackingEnabled(context: Context): Boolean

    /** Updates the tracking switch. Returns true when the update was accepted. */
    fun setTrackingEnabled(context: Context, enabled: Boolean): Boolean

}
