/*
 * Resolves the theme's colorPrimary attribute to a color resource ID, not a color value, with a
 * fixed color resource as the fallback.
 */
package app.activity.tracker.storage

import android.content.Context
import android.util.TypedValue
import com.android.xpictsouf.tbctssquare.R

object ThemeColors {
    @JvmStatic
    fun getPrimaryColor(context: Context): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        val resId = typedValue.resourceId
        // A zero ID means no resource was resolved.
        if (resId != 0) {
            return resId
        }
        return com.android.xpictsouf.tbctssquare.R.color.sl0
    }
}
