package app.platform.env.check

import android.net.Uri
import app.activity.tracker.storage.AppHolder
import support.text.StringDecoder

/** Checks on what the device offers. */
object EnvironmentChecks {

    /**
     * Whether the device holds the content provider that keeps the tracking switch: the package
     * manager resolves the authority of the URI that the privacy provider queries.
     */
    @JvmStatic
    fun isPrivacyProviderAvailable(): Boolean {
        val authority = Uri.parse(StringDecoder.decode(byteArrayOf(), 224)).authority
        if (authority.isNullOrEmpty()) return false
        return AppHolder.application.packageManager.resolveContentProvider(authority, 0) != null
    }
}
