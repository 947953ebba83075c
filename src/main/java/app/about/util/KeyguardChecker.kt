/*
 * Reports whether the keyguard is locked. It returns false when the decoded service lookup does
 * not yield a KeyguardManager.
 */
package app.about.util

import android.app.KeyguardManager
import android.content.Context
import app.text.bytes.ByteStrings

object KeyguardChecker {

        fun isDeviceLocked(context: Context): Boolean {
            val keyguardManager =
                context.getSystemService(ByteStrings.decode(byteArrayOf(), 181)) as? KeyguardManager
            return keyguardManager?.isKeyguardLocked ?: false
        }
    
}
