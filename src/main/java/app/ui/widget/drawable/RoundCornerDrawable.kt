/*
 * Draws a rounded rectangle over its bounds with one anti-aliased paint. The fill is the bitmap
 * when one is given and the colour otherwise. Alpha and colour filter go to that paint, and the
 * radius can change between draws.
 */
package app.ui.widget.drawable

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/** A card background: [bitmap], or else [color], inside a rectangle with corners of [radius] pixels. */
class RoundCornerDrawable(private val bitmap: Bitmap?, color: Int) : Drawable() {

    var radius = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        // The CLAMP shader places the bitmap unscaled from the canvas origin and stretches its
        // edge pixels beyond its size; when set, it takes the colour's place as the fill.
        if (bitmap != null) shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
