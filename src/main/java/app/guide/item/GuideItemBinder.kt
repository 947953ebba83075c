/*
 * Inflates the guide item layout and forwards throttled image clicks to an optional listener.
 * Fixed offsets, padding and span size place the item.
 */
package app.guide.item

import android.view.LayoutInflater
import android.view.View
import app.databinding.GuideItemBinding
import app.permission.request.ui.throttleClicks
import app.ui.item.ItemView

class GuideItemBinder(
    val clickListener: View.OnClickListener?
) : ItemView {

    override fun createView(inflater: LayoutInflater): View {
        val inflate = GuideItemBinding.inflate(inflater)
        inflate.imageView.throttleClicks { e ->
            val listener = this.clickListener
            // With a null listener, clicks are still throttled but nothing happens.
            if (listener != null) {
                listener.onClick(e)
            }
        }
        return inflate.root
    }

    /**
     * These are constant placement values. Nothing here scales them by screen density.
     */
    override fun getOffsetX(): Int {
        return 90
    }

    override fun getOffsetY(): Int {
        return -18
    }

    override fun getPaddingDp(): Int {
        return 48
    }

    override fun getSpanSize(): Int {
        return 4
    }
}
