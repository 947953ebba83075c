/*
 * Looks up a view by id, printing the exception and returning null if the lookup throws.
 */
package app.view.find

import android.view.View

fun <T : View> View.findView(resId: Int): T? {
    return try {
        findViewById(resId)
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}
