package app.analytics.bootstrap.privacy

import android.content.Context

/**
 * Fallback no-op policy used when the privacy provider is unavailable.
 */
class NoopPrivacyPolicy : PrivacyPolicy {
    override fun isTrackingEnabled(context: Context): Boolean {
        return false
    }

    override fun setTrackingEnabled(context: Context, enabled: Boolean): Boolean {
        return false
    }

}
