package com.tz.scenes.impl.ui.lock.v.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup window shown next to an anchor view (the EasyPopup library under the app's package, which
 * no registry serves): its content comes from a layout, an [OnViewListener] sets the content's
 * views up once, and it closes on a touch outside.
 */
class EasyPopup(private val context: Context) {

    /** Sets up the views of the popup's content when the popup is made. */
    interface OnViewListener {
        fun initViews(view: View, popup: EasyPopup)
    }

    private var layoutRes = 0
    private var viewListener: OnViewListener? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null
    private var window: PopupWindow? = null

    fun setContentView(layoutRes: Int): EasyPopup = apply { this.layoutRes = layoutRes }

    fun setOnViewListener(listener: OnViewListener): EasyPopup = apply { viewListener = listener }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener): EasyPopup = apply { dismissListener = listener }

    /** Makes the window from the content layout; the view listener sets the content up. */
    fun apply(): EasyPopup = apply {
        val content = LayoutInflater.from(context).inflate(layoutRes, null, false)
        window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).also {
            it.isOutsideTouchable = true
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setOnDismissListener(dismissListener)
        }
        viewListener?.initViews(content, this)
    }

    /** Whether the popup shows. */
    fun isShowing(): Boolean = window?.isShowing == true

    /** Closes the popup. */
    fun dismiss() {
        window?.dismiss()
    }

    /**
     * Shows the popup by [anchor]: [yGravity] 0 centres it on the anchor, 1 puts it above, 2 below
     * (3 level with its top, 4 with its bottom); [xGravity] 0 centres it, 1 puts it left of the
     * anchor, 2 right of it (3 level with its left edge, 4 with its right edge).
     */
    fun showAtAnchorView(anchor: View, yGravity: Int, xGravity: Int) {
        val popup = window ?: apply().window ?: return
        val content = popup.contentView
        content.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val width = content.measuredWidth
        val height = content.measuredHeight
        val y = when (yGravity) {
            1 -> -(height + anchor.height)
            2 -> 0
            3 -> -anchor.height
            4 -> -height
            else -> -(anchor.height + height) / 2
        }
        val x = when (xGravity) {
            1 -> -width
            2 -> anchor.width
            3 -> 0
            4 -> anchor.width - width
            else -> (anchor.width - width) / 2
        }
        popup.showAsDropDown(anchor, x, y)
    }
}
