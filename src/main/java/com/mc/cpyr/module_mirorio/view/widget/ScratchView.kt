/*
 * A scratch-card view that draws a background bitmap under an opaque mask and erases the mask
 * along the user's finger path. The background comes from a styled attribute and is turned into a
 * bitmap at construction. onMeasure allocates and fills the mask and sets up the stroke paint.
 * Touch events extend the shared path, and each onDraw erases that path from the mask. onDraw
 * needs both bitmaps, so it relies on measuring having happened first and on the drawable being
 * present.
 */
package com.mc.cpyr.module_mirorio.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import com.android.xpictsouf.tbctssquare.R
import app.logging.Logger
import app.text.bytes.ByteStrings

class ScratchView(
    context: Context,
) : View(context) {

    private var backgroundBitmap: Bitmap? = null
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private val paint = Paint()
    private val path = Path()
    private var lastX = 0
    private var lastY = 0

    private val log: Logger
        get() = Logger.get(ScratchView::class.java.simpleName)

    init {
        var bitmap: Bitmap? = null
        // With a null AttributeSet, the value resolves only from the context theme.
        val arr = context.obtainStyledAttributes(null, R.styleable.vKNm)
        val res = arr.getDrawable(0)
        if (res != null) {
            val width = res.intrinsicWidth
            val height = res.intrinsicHeight
            if (res is BitmapDrawable) {
                bitmap = if (width == res.intrinsicWidth &&
                    height == res.intrinsicHeight) {
                    res.bitmap
                } else {
                    Bitmap.createScaledBitmap(res.bitmap, width, height, true)
                }
            } else {
                // A non-bitmap drawable is rasterized at its intrinsic size, and its bounds are
                // saved and restored so drawing into the temporary canvas leaves them unchanged.
                val bounds = res.bounds
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                res.setBounds(0, 0, width, height)
                val canvas = Canvas(bitmap)
                res.draw(canvas)
                res.setBounds(left, top, right, bottom)
            }
        }
        backgroundBitmap = bitmap
        arr.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawBitmap(backgroundBitmap!!, 0f, 0f, null)
        // DST_OUT clears mask pixels under the stroke, making scratched areas transparent so the
        // background shows through.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        // The path holds every stroke made so far, so each frame erases the whole trail again.
        maskCanvas?.drawPath(path, paint)
        canvas?.drawBitmap(maskBitmap!!, 0f, 0f, null)

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each measure pass replaces the mask with a freshly filled one; because the path
        // persists, the next draw erases the trail from it again.
        maskBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        maskCanvas = Canvas(maskBitmap!!)
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        // An 80 px stroke with round joins and caps gives broad, smooth swipes.
        paint.strokeWidth = 80f
        maskCanvas!!.drawColor(Color.parseColor(ByteStrings.decode(byteArrayOf(), 28)))
    }



    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                path.moveTo(x.toFloat(), y.toFloat())
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(x - lastX)
                val dy = Math.abs(y - lastY)
                // Small moves add no segment; for example, from (10,10) to (12,13), dx=2 and dy=3,
                // so nothing is added, yet the last point still updates.
                if (dx > 3 || dy > 3) {
                    path.lineTo(x.toFloat(), y.toFloat())
                }
                lastX = x
                lastY = y
            }
        }
        invalidate()
        // Returning true claims the gesture, so later MOVE events keep arriving.
        return true

    }

}
