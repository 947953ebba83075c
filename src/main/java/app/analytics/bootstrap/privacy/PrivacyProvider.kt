/*
 * Keeps the tracking switch in a content provider, identified by this app's package name. Reading
 * queries the provider and takes a boolean from the cursor extras, while writing sends an update
 * with the package name and the negated switch.
 */
package app.analytics.bootstrap.privacy

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import textcodec.keyed.TextDecoder
import support.text.StringDecoder

/**
 * ContentProvider based implementation of [PrivacyPolicy].
 */
class PrivacyProvider : PrivacyPolicy {
    override fun isTrackingEnabled(context: Context): Boolean {
        val uri = Uri.parse(StringDecoder.decode(byteArrayOf(), 224))
        val resolver = context.contentResolver
        // The package name is passed as the selection, and a null cursor reads as tracking
        // disabled.
        val cursor = resolver.query(uri, null, context.packageName, null, null) ?: return false
        val extras = cursor.extras
        val flag = extras?.getBoolean(StringDecoder.decode(byteArrayOf(), 85)) ?: false
        cursor.close()
        // The stored flag means tracking is off, so missing extras or a missing key give false
        // here and tracking reads as enabled.
        return !flag
    }

    override fun setTrackingEnabled(context: Context, enabled: Boolean): Boolean {
        val uri = Uri.parse(TextDecoder.decode(byteArrayOf(), 109))
        val contentValues = ContentValues().apply {
            put(StringDecoder.decode(byteArrayOf(), 193), context.packageName)
            put(StringDecoder.decode(byteArrayOf(), 157), enabled.not())
        }
        // At least one changed row counts as success, and zero rows returns false.
        val updatedCount = context.contentResolver.update(uri, contentValues, null, null)
        return updatedCount > 0
    }

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 149)
            StringDecoder.decode(byteArrayOf(), 194)
            TextDecoder.decode(byteArrayOf(), 203)
        }
    }
}
