/*
 * Opens a URI string either through an external activity or through the supplied callback. openUri
 * parses and logs the string, then compares its scheme with two decoded values: a match goes
 * straight to the callback, and any other scheme is sent as an Intent. Context and logger are
 * looked up anew on every access.
 */
package app.nav.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.common.base.core.di.holder.ComponentHolder
import app.logging.Logger
import app.text.bytes.ByteStrings
import media.model.ActionCallback
import support.text.StringDecoder

class UriRouter(@JvmField val uriCallback: ActionCallback<Uri>) {
    val context: Context
        get() = ComponentHolder.baseAppComponent.context()

    val logger: Logger
        get() = Logger.getInstance(ByteStrings.decode(byteArrayOf(), 27))

    /**
     * Returns 1 when the URI is left to the callback, 0 when an external activity took it
     * and 2 when starting that activity failed and the callback got it instead.
     */
    fun openUri(uriString: String): Int {
        var result = 1
        // Empty input returns before parsing, so the callback never sees it.
        if (uriString.isEmpty()) {
            return 1
        }
        val uri: Uri
        try {
            uri = Uri.parse(uriString)
        } catch (exception: Exception) {
            logger.error(ByteStrings.decode(byteArrayOf(), 104) + uriString)
            return 1
        }
        logger.info(StringDecoder.decode(byteArrayOf(), 201) + uriString)
        // A null scheme equals neither value, so URIs without a scheme also take the Intent path.
        if (!uri.getScheme().equals(StringDecoder.decode(byteArrayOf(), 202), true) &&
            !uri.getScheme().equals(StringDecoder.decode(byteArrayOf(), 42), true)
        ) {
            val targetContext = context
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 54))
            // Android requires a new task when an activity is started from a non-Activity context.
            if (targetContext !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(StringDecoder.decode(byteArrayOf(), 200))
            intent.addCategory(StringDecoder.decode(byteArrayOf(), 182))
            intent.setData(uri)
            result = try {
                targetContext.startActivity(intent)
                0
            } catch (exception: Exception) {
                logger.warn(StringDecoder.decode(byteArrayOf(), 139) + uriString)
                2
            }
        }
        // The callback gets the URI for result 1 or 2, never after a successful launch.
        if (result != 0) {
            uriCallback.accept(uri)
        }
        return result
    }
}
