/*
 * Converts a dp value to pixels by multiplying it by the display density, adding 0.5 and
 * truncating. For example, 10 dp at density 2.75 gives 28.
 */
package app.view.display

import android.content.Context

object DensityUtils {
    fun dpToPx(context: Context, f: Float): Int {
        val applicationContext = context.applicationContext
        return ((f * applicationContext.resources.displayMetrics.density) + 0.5f).toInt()
    }
}
