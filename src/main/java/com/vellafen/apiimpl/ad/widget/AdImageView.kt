/*
 * An image view that loads imageUrl once per URL, at the first layout after the URL is set.
 * Setting a new URL clears loadStarted and requests a layout. onLayout then claims the flag and
 * asks ImageLoader for a square image sized to the larger laid-out side. When the view has no
 * size, it asks for a 360×640 dp fallback instead.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.widget.AppCompatImageView
import app.image.loader.ImageLoader
import support.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class AdImageView : AppCompatImageView {
    constructor(context: Context) : super(context, null, 0)

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 124)
        }
    }

    var imageUrl: String = ""
        set(value) {
            // Setting the same URL again is ignored, so a load that has already started is not
            // repeated.
            if (value != field) {
                field = value
                loadStarted.set(false)
                requestLayout()
            }
        }

    var loadStarted = AtomicBoolean(false)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val imageWidth = right - left
        val imageHeight = bottom - top
        // An empty URL never loads and leaves the flag false, so a later non-empty URL still
        // triggers a load.
        if (imageUrl.isNotEmpty() && loadStarted.compareAndSet(false, true)) {
            // The fallback is used only when both sides are zero or less. Example: at density 3 it
            // requests 1080×1920 pixels.
            if (imageWidth <= 0 && imageHeight <= 0) {
                val defAdWidth =
                    (Resources.getSystem().displayMetrics.density * 360 + 0.5f).toInt()
                val defAdHeight =
                    (Resources.getSystem().displayMetrics.density * 640 + 0.5f).toInt()
                ImageLoader.getInstance().loadWithPlaceholder(
                    this, imageUrl, 0, defAdWidth, defAdHeight
                )
            } else {
                // Example: a 300×200 layout requests a 300×300 image.
                val size = max(imageWidth, imageHeight)
                ImageLoader.getInstance()
                    .loadWithPlaceholder(this, imageUrl, 0, size, size)
            }
        }
    }
}
