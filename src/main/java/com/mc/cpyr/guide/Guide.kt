/*
 * Puts a dimming overlay on an activity's decor view with a rounded hole cut around one target
 * view, and places the guide's item views around that hole. The builder gathers a configuration
 * and the item views and makes one guide from them. show measures the target against the decor,
 * builds a mask view holding the items and attaches it, and dismiss detaches it. The mask sends
 * each touch release back to the guide, which passes it to the click action and may then close.
 * When the back button is enabled, the back key closes the guide.
 */
package com.mc.cpyr.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.item.ItemView
import app.ui.listener.DialogCallback
import app.ui.listener.SwitchClickListener
import com.mc.cpyr.guide.config.BuildException

/**
 * A highlight over one view of an activity: the screen is darkened but for the target, and the
 * guide's item views are placed beside it. A tap is told to the click action with whether it fell
 * on the target.
 */
class Guide internal constructor(
    private val config: Configuration,
    private val components: List<ItemView>
) {

    /**
     * The attached overlay, or null while hidden. dismiss clears it before detaching, so a second
     * dismiss does nothing.
     */
    private var mask: MaskView? = null

    /**
     * Showing means the mask still has a parent, so a mask detached by other means counts as
     * hidden.
     */
    val isShowing: Boolean get() = mask?.parent != null

    fun show(activity: Activity) {
        // Nothing happens if the guide is already showing or if no target was set, and the
        // visibility listener is not told in either case.
        if (isShowing) return
        val decor = activity.window.decorView as ViewGroup
        val target = config.targetView ?: return
        // The hole is the target's box in decor coordinates, grown by the padding on every side. A
        // 200×80 target at window (100, 300), with the decor at (0, 0) and padding 8, gives (92,
        // 292, 308, 388).
        val hole = Rect()
        val targetPos = IntArray(2)
        val decorPos = IntArray(2)
        target.getLocationInWindow(targetPos)
        decor.getLocationInWindow(decorPos)
        hole.set(
            targetPos[0] - decorPos[0] - config.padding,
            targetPos[1] - decorPos[1] - config.padding,
            targetPos[0] - decorPos[0] + target.width + config.padding,
            targetPos[1] - decorPos[1] + target.height + config.padding
        )
        val view = MaskView(activity, this, config, RectF(hole))
        val inflater = LayoutInflater.from(activity)
        val density = activity.resources.displayMetrics.density
        for (component in components) {
            val child = component.createView(inflater)
            // The item is measured without limits so that its natural size is known before its
            // margins are worked out.
            child.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val w = child.measuredWidth
            val h = child.measuredHeight
            // The fit value sets how the item lines up with the hole on both axes: FIT_START
            // aligns its left and top edges, FIT_END aligns its right and bottom edges, and any
            // other value centres it.
            var left = when (component.getPaddingDp()) {
                FIT_START -> hole.left
                FIT_END -> hole.right - w
                else -> hole.centerX() - w / 2
            }
            var top = when (component.getPaddingDp()) {
                FIT_START -> hole.top
                FIT_END -> hole.bottom - h
                else -> hole.centerY() - h / 2
            }
            // The anchor value then moves the item just outside one side of the hole, on one axis
            // only. Any other anchor value re-centres the item on both axes and undoes the fit.
            // For example, a 100×40 item with FIT_START and ANCHOR_BOTTOM on the hole above lands
            // at left 92, top 388.
            when (component.getSpanSize()) {
                ANCHOR_LEFT -> left = hole.left - w
                ANCHOR_RIGHT -> left = hole.right
                ANCHOR_TOP -> top = hole.top - h
                ANCHOR_BOTTOM -> top = hole.bottom
                else -> {
                    left = hole.centerX() - w / 2
                    top = hole.centerY() - h / 2
                }
            }
            // Offsets are in dp and are scaled by the display density, so an offset of 10 at
            // density 3 adds 30 px.
            params.leftMargin = left + (component.getOffsetX() * density).toInt()
            params.topMargin = top + (component.getOffsetY() * density).toInt()
            view.addView(child, params)
        }
        // The mask is attached over the whole decor, so it covers the window and draws above its
        // content.
        decor.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Focus lets the mask receive key events, which dispatchKeyEvent needs in order to catch
        // the back key.
        if (config.buttonEnabled) {
            view.isFocusableInTouchMode = true
            view.requestFocus()
        }
        mask = view
        // The visibility listener hears of showing through onConfirm and of hiding through
        // onDismiss.
        config.visibilityListener?.onConfirm()
    }

    fun dismiss() {
        val view = mask ?: return
        mask = null
        (view.parent as? ViewGroup)?.removeView(view)
        config.visibilityListener?.onDismiss()
    }

    /**
     * The mask calls this on each touch release. The click action runs first, and the guide then
     * closes if auto dismiss is on.
     */
    internal fun onTap(view: View, onTarget: Boolean) {
        config.clickListener?.onToggle(view, onTarget)
        if (config.autoDismiss) dismiss()
    }

    /** What a guide is built from. */
    class Configuration {
        var targetView: View? = null
        /**
         * The alpha of the dim, from 0 to 255; the builder rejects values outside that range.
         */
        var alpha = 255
        /**
         * The corner radius in px of both the hole and its outline.
         */
        var corner = 0
        /**
         * The px added around the target on each side to make the hole.
         */
        var padding = 0
        var outline = false
        var autoDismiss = true

        /** Taps off the target pass to the screen beneath. */
        var outsideTouchable = false

        /** The back key takes the guide away. */
        var buttonEnabled = true
        var visibilityListener: DialogCallback? = null
        var clickListener: SwitchClickListener? = null
    }

    class Builder {
        /**
         * The configuration is handed to the guide as is, so setters called after createGuide
         * still change that guide.
         */
        val config = Configuration()
        private val components = ArrayList<ItemView>()
        private var built = false

        fun setTargetView(view: View): Builder = apply { config.targetView = view }

        fun setAlpha(alpha: Int): Builder = apply {
            if (alpha < 0 || alpha > 255) throw BuildException(alpha.toString())
            config.alpha = alpha
        }

        /**
         * Negative radii and negative paddings become 0.
         */
        fun setHighlightCorner(corner: Int): Builder = apply { config.corner = maxOf(corner, 0) }

        fun setTargetCorner(corner: Int): Builder = setHighlightCorner(corner)

        fun setHighlightPadding(padding: Int): Builder = apply { config.padding = maxOf(padding, 0) }

        fun setTargetPadding(padding: Int): Builder = setHighlightPadding(padding)

        fun setAutoDismiss(autoDismiss: Boolean): Builder = apply { config.autoDismiss = autoDismiss }

        fun enableOutliner(enabled: Boolean): Builder = apply { config.outline = enabled }

        fun setOnVisibilityChangedListener(listener: DialogCallback): Builder =
            apply { config.visibilityListener = listener }

        fun setDismissAction(listener: DialogCallback): Builder = setOnVisibilityChangedListener(listener)

        fun setOnGuideClickListener(listener: SwitchClickListener): Builder = apply { config.clickListener = listener }

        fun setClickAction(listener: SwitchClickListener): Builder = setOnGuideClickListener(listener)

        fun addComponent(component: ItemView): Builder = apply { components.add(component) }

        fun setCustomView(component: ItemView): Builder = addComponent(component)

        /** Makes the guide; a builder makes one guide only. */
        fun createGuide(activity: Activity): Guide {
            // A second call throws, carrying the activity's class name. The item list is copied,
            // so addComponent calls made later do not reach the guide.
            if (built) throw BuildException(activity.localClassName)
            built = true
            return Guide(config, components.toList())
        }

        fun build(activity: Activity): Guide = createGuide(activity)
    }

    @SuppressLint("ViewConstructor")
    internal class MaskView(
        context: Context,
        private val guide: Guide,
        private val config: Configuration,
        private val hole: RectF
    ) : FrameLayout(context) {

        private val dimPaint = Paint().apply { color = Color.argb(config.alpha, 0, 0, 0) }
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = 2f * context.resources.displayMetrics.density
        }

        init {
            // Without this, FrameLayout skips onDraw.
            setWillNotDraw(false)
            // With its own software layer, CLEAR erases the dim only inside this layer, so the
            // screen beneath shows through the hole.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            // The dim covers the whole view first; the hole is then cut, and the outline is
            // stroked, on the same rounded rectangle.
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
            val r = config.corner.toFloat()
            canvas.drawRoundRect(hole, r, r, clearPaint)
            if (config.outline) canvas.drawRoundRect(hole, r, r, outlinePaint)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Touch coordinates are local to the mask, and the mask fills the decor, so they
            // compare directly with the hole.
            val onTarget = hole.contains(event.x, event.y)
            if (event.action == MotionEvent.ACTION_UP) {
                guide.onTap(this, onTarget)
            }
            // The touch is kept unless outside touches are allowed and it fell off the target.
            // Refusing the down event sends the rest of that gesture, release included, to the
            // views beneath, so such taps never reach onTap.
            return !(config.outsideTouchable && !onTarget)
        }

        override fun dispatchKeyEvent(event: KeyEvent): Boolean {
            // Both the press and the release of back are consumed, so nothing beneath sees them;
            // the guide closes on the release only.
            if (config.buttonEnabled && event.keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) guide.dismiss()
                return true
            }
            return super.dispatchKeyEvent(event)
        }
    }

    companion object {
        /**
         * Anchor values are matched against getSpanSize and fit values against getPaddingDp.
         * FIT_CENTER has no branch of its own and falls to the centring default.
         */
        const val ANCHOR_LEFT = 1
        const val ANCHOR_RIGHT = 2
        const val ANCHOR_TOP = 3
        const val ANCHOR_BOTTOM = 4
        const val FIT_START = 16
        const val FIT_END = 32
        const val FIT_CENTER = 48
    }
}
