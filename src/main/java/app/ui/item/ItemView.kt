package app.ui.item

import android.view.LayoutInflater
import android.view.View

/**
 * A view that a guide places beside its highlighted target: [getSpanSize] names the side of the
 * target (1 left, 2 right, 3 above, 4 below, 5 over it), [getPaddingDp] the alignment along that
 * side (16 start, 32 end, 48 centre), and the offsets move it by that many dp.
 */
interface ItemView {

    fun createView(inflater: LayoutInflater): View

    fun getOffsetX(): Int

    fun getOffsetY(): Int

    fun getPaddingDp(): Int

    fun getSpanSize(): Int
}
