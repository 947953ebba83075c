/*
 * Builds an empty-state view and an error-state view on top of a SwipeRefreshLayout, sends taps on
 * them to a reload listener, and hides them whenever refreshing changes. The init block inflates
 * both views from styled attributes, fills in their optional icon and text, then hides them. When
 * they are children, onMeasure and onLayout let the superclass work first, then re-measure and
 * re-place only these two views, centred horizontally and placed just below the top padding. The
 * restoring flag is set only inside onRestoreInstanceState, so the refreshing state from before
 * restoration survives without hiding the state views.
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.ui.view.ext.hide
import app.nav.core.LoadingStateAttrs
import com.android.xpictsouf.tbctssquare.R
import z.hol.loadingstate.LoadingStateLayout

class SwipeRefreshLoadingStateLayout(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {

    /**
     * Holds a state view with its text and icon views, found by the platform ids text1 and icon;
     * either is null when the inflated layout lacks it.
     */
    class StateViewHolder(val view: View) {

        var text = view.findViewById<TextView?>(android.R.id.text1)

        var icon = view.findViewById<ImageView?>(android.R.id.icon)
    }

    /**
     * The margins here are what onLayout reads, and the overrides below make every child use this
     * type, so the cast in onLayout holds.
     */
    class StateLayoutParams : ViewGroup.MarginLayoutParams {

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }

    lateinit var emptyView: StateViewHolder

    lateinit var errorView: StateViewHolder

    var onReloadingListener: LoadingStateLayout.OnReloadingListener? = null

    /**
     * True only while onRestoreInstanceState runs, so setRefreshing skips hiding the state views
     * then.
     */
    var restoring = false

    /**
     * Shared by both state views; it tells them apart by identity and calls the matching callback,
     * doing nothing when no listener is set.
     */
    val clickListener: OnClickListener

    init {
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            LoadingStateAttrs.loadingStateStyleable,
            R.attr.loadingStateLayoutStyle,
            0
        )

        // Either layout falls back to loading_state_default when its attribute is unset.
        val emptyViewRes = styledAttrs.getResourceId(1, R.layout.loading_state_default)
        val errorViewRes = styledAttrs.getResourceId(4, R.layout.loading_state_default)

        val inflater = LayoutInflater.from(context)

        // This is passed only so layout params resolve through generateLayoutParams(attrs);
        // attachToRoot is false, so the view is not added as a child here.
        val emptyView = inflater.inflate(emptyViewRes, this, false)
        this.emptyView = StateViewHolder(emptyView)

        val errorView = inflater.inflate(errorViewRes, this, false)
        this.errorView = StateViewHolder(errorView)

        clickListener = OnClickListener {
            if (it == this.emptyView.view) {
                onReloadingListener?.onEmptyReloading()
            } else if (it == this.errorView.view) {
                onReloadingListener?.onErrorReloading()
            }
        }
        this.emptyView.view.setOnClickListener(clickListener)
        this.errorView.view.setOnClickListener(clickListener)

        run {
            val emptyEmptyIconRes = styledAttrs.getResourceId(0, 0)
            // A resource id of 0 means the attribute is unset, so the layout's own icon stays.
            if (emptyEmptyIconRes != 0) {
                this.emptyView.icon?.setImageResource(emptyEmptyIconRes)
            }

            val emptyEmptyText = styledAttrs.getText(2)
            // Null or empty text leaves the inflated text unchanged.
            if (!emptyEmptyText.isNullOrEmpty()) {
                this.emptyView.text?.text = emptyEmptyText
            }
        }

        run {
            val errorEmptyIconRes = styledAttrs.getResourceId(3, 0)
            if (errorEmptyIconRes != 0) {
                this.errorView.icon?.setImageResource(errorEmptyIconRes)
            }

            val errorEmptyText = styledAttrs.getText(5)
            if (!errorEmptyText.isNullOrEmpty()) {
                this.errorView.text?.text = errorEmptyText
            }
        }

        styledAttrs.recycle()

        // Instance state is neither saved by this view itself nor through its parent's dispatch.
        isSaveEnabled = false
        isSaveFromParentEnabled = false

        this.emptyView.view.hide()
        this.errorView.view.hide()
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        // Any other params type is converted by generateLayoutParams(p) at the end.
        return p != null && p is StateLayoutParams
    }


    override fun generateDefaultLayoutParams(): LayoutParams {
        return StateLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return StateLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Centring uses the full measured width, not the padded area: width 1080 and child 600
        // give left 240; a wider child starts at 0.
        val contentWidth = measuredWidth
        val contentHeight = measuredHeight

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // Other children keep the positions super.onLayout gave them.
            if (child != this.emptyView.view && child != this.errorView.view) {
                continue
            }

            val lp = child.layoutParams as StateLayoutParams

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // 中心布局
            val emptyLeft = if (contentWidth > childWidth) {
                (contentWidth - childWidth) / 2
            } else {
                0
            }

            // 顶部
            var emptyTop = paddingTop

            val l = emptyLeft + lp.leftMargin
            val t = emptyTop + lp.topMargin
            val r = emptyLeft + lp.leftMargin + childWidth
            val b = emptyTop + lp.topMargin + childHeight

            child.layout(l, t, r, b)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child != this.emptyView.view && child != this.errorView.view) {
                continue
            }

            val lp = child.layoutParams

            // MATCH_PARENT gets exactly the padded size, while any other width is only capped by
            // it; for example, 1080 wide with 16 padding on each side gives a 1048 limit.
            val childWidthSpec = if (lp.width == LayoutParams.MATCH_PARENT) {
                MeasureSpec.EXACTLY
            } else {
                MeasureSpec.AT_MOST
            }
            val childHeightSpec = if (lp.height == LayoutParams.MATCH_PARENT) {
                MeasureSpec.EXACTLY
            } else {
                MeasureSpec.AT_MOST
            }

            // This runs after super.onMeasure, so measuredWidth and measuredHeight already hold
            // this view's final size.
            child.measure(
                MeasureSpec.makeMeasureSpec(
                    measuredWidth - paddingLeft - paddingRight, childWidthSpec
                ),
                MeasureSpec.makeMeasureSpec(
                    measuredHeight - paddingTop - paddingBottom, childHeightSpec
                )
            )
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // keep the current refreshing state instead of the restored one
        restoring = true
        // Captures the current state before super restores the saved one, then writes it back.
        val refreshing = isRefreshing
        super.onRestoreInstanceState(state)
        isRefreshing = refreshing
        restoring = false
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Every change outside restoration hides both state views, so showing one must happen
        // after the setRefreshing call.
        super.setRefreshing(refreshing)
        if (!restoring) {
            this.emptyView.view.hide()
            this.errorView.view.hide()
        }
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        // Foreign params keep their width and height but get zero margins.
        return if (!checkLayoutParams(p)) StateLayoutParams(p) else p
    }
}
