/*
 * Computes a view's on-screen rectangle from its position in its window, wraps it into the real
 * display size and shifts it by offsets the caller supplies.
 */
package app.view.display

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

object ViewLocator {
    /**
     * Looks up the display metrics twice, once for the width and once for the height. Either
     * lookup throws NullPointerException if the service is missing, and ClassCastException if the
     * service is not a WindowManager.
     */
    fun getWindowBounds(view: View, offsetX: Int, offsetY: Int): Rect {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val widthContext = view.context
        val widthService =
            widthContext.getSystemService(StringDecoder.decode(byteArrayOf(-53, 84, -16, 32, -94, 19, -109, -64, 55), 129))
        if (widthService == null) {
            throw NullPointerException(ArrayStringDecoder.decode(byteArrayOf(8, 47, -45, 49, -109, 58, -45, 5, -101, 0, -86, 19, -32, 4, -57, 74, -20, 97, -68, 95, -59, 45, -4, 25, -6, 80, -66, 38, -39, 37, -79, 77, -20, 3, -45, 0, -44, 49, -109, 52, -44, 73, -111, 51, -72, 33, -10, 94, -82, 70, -75, 48, -48, 43, -78, 33, -59, 92, -28, 3, -12, 17, -78, 35, -69, 69), 152))
        }
        val windowManager = widthService as WindowManager
        val displayMetrics = DisplayMetrics()
        // getRealMetrics reports the full display size, including areas such as system bars.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val heightContext = view.context
        val heightService = heightContext.getSystemService(StringDecoder.decode(byteArrayOf(-115, 75, -21, 120, -46, 103, 87, -99, 113), 182))
        if (heightService == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(-51, 109, -100, 94, -15, 24, 115, -8, 84, -112, 113, -30, 77), 8))
        }
        val windowManager2 = heightService as WindowManager
        val displayMetrics2 = DisplayMetrics()
        windowManager2.defaultDisplay.getRealMetrics(displayMetrics2)
        val screenHeight = displayMetrics2.heightPixels
        // Wrap the window position into the bounds of the real screen size
        var left = location[0] % screenWidth
        var top = location[1] % screenHeight
        // Kotlin's % keeps the sign of the dividend, so -100 % 1080 is -100, and adding the width
        // gives 980. A zero width or height would already have thrown ArithmeticException above.
        if (left < 0) {
            left += screenWidth
        }
        if (top < 0) {
            top += screenHeight
        }
        val rect = Rect()
        // The size comes from the last measure pass, so a view that has not been measured yields
        // an empty rect.
        rect.set(left, top, view.measuredWidth + left, view.measuredHeight + top)
        // Subtracts the offsets, so a left of 980 with offsetX 20 becomes 960.
        rect.offset(-offsetX, -offsetY)
        return rect
    }
}
