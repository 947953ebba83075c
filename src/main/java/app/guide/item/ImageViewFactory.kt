/*
 * Supplies a guide item view: a FrameLayout wrapping a single ImageView that shows the given
 * drawable resource, with fixed placement values.
 */
package app.guide.item

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.item.ItemView

class ImageViewFactory(
    val imageRes: Int
) : ItemView {

    override fun createView(inflater: LayoutInflater): View {
        // The non-null assertion throws NullPointerException if the inflater has no context.
        val context = inflater.context!!
        val frameLayout = FrameLayout(context)

        val imageView = ImageView(context)
        imageView.setImageResource(imageRes)

        frameLayout.addView(imageView)
        return frameLayout
    }

    override fun getOffsetX() = -20

    override fun getOffsetY() = 0

    override fun getPaddingDp() = 48

    override fun getSpanSize(): Int {
        return 4
    }
}
