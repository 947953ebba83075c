/*
 * Turns groups of per-state shape settings into a view background. For each of seven groups of
 * values, createDrawable builds a GradientDrawable, or returns null when every value in the group
 * is zero. A shared Counter records how many groups produced a drawable, and applyBackground uses
 * that count to choose the result. With no groups set, the background is left alone. With only the
 * normal group set, the background becomes that plain drawable; otherwise the drawables are
 * registered in a StateListDrawable under their states, with a fallback entry last. Sizes are
 * given in dp and converted with dp2px.
 */
package app.view.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import app.common.util.density.dp2px

/**
 * Each prefix names one group of 18 values, passed to createDrawable in the same order. A group in
 * which every value is zero counts as unset.
 */
fun applyBackground(
    view: View, normal_radius: Float, normal_radiusTopLeft: Float, normal_radiusBottomLeft: Float, normal_radiusBottomRight: Float, normal_radiusTopRight: Float, normal_solidColor: Int, normal_strokeColor: Int, normal_strokeWidth: Float, normal_strokeDashWidth: Float, normal_strokeDashGap: Float, normal_solidGradientAngle: Int, normal_solidGradientShape: Int, normal_solidGradientStartColor: Int, normal_solidGradientCenterColor: Int, normal_solidGradientEndColor: Int, normal_solidGradientCenterX: Float, normal_solidGradientCenterY: Float, normal_solidGradientGradientRadius: Float, checked_radius: Float, checked_radiusTopLeft: Float, checked_radiusBottomLeft: Float, checked_radiusBottomRight: Float, checked_radiusTopRight: Float, checked_solidColor: Int, checked_strokeColor: Int, checked_strokeWidth: Float, checked_strokeDashWidth: Float, checked_strokeDashGap: Float, checked_solidGradientAngle: Int, checked_solidGradientShape: Int, checked_solidGradientStartColor: Int, checked_solidGradientCenterColor: Int, checked_solidGradientEndColor: Int, checked_solidGradientCenterX: Float, checked_solidGradientCenterY: Float, checked_solidGradientGradientRadius: Float, checkable_radius: Float, checkable_radiusTopLeft: Float, checkable_radiusBottomLeft: Float, checkable_radiusBottomRight: Float, checkable_radiusTopRight: Float, checkable_solidColor: Int, checkable_strokeColor: Int, checkable_strokeWidth: Float, checkable_strokeDashWidth: Float, checkable_strokeDashGap: Float, checkable_solidGradientAngle: Int, checkable_solidGradientShape: Int, checkable_solidGradientStartColor: Int, checkable_solidGradientCenterColor: Int, checkable_solidGradientEndColor: Int, checkable_solidGradientCenterX: Float, checkable_solidGradientCenterY: Float, checkable_solidGradientGradientRadius: Float, focused_radius: Float, focused_radiusTopLeft: Float, focused_radiusBottomLeft: Float, focused_radiusBottomRight: Float, focused_radiusTopRight: Float, focused_solidColor: Int, focused_strokeColor: Int, focused_strokeWidth: Float, focused_strokeDashWidth: Float, focused_strokeDashGap: Float, focused_solidGradientAngle: Int, focused_solidGradientShape: Int, focused_solidGradientStartColor: Int, focused_solidGradientCenterColor: Int, focused_solidGradientEndColor: Int, focused_solidGradientCenterX: Float, focused_solidGradientCenterY: Float, focused_solidGradientGradientRadius: Float, pressed_radius: Float, pressed_radiusTopLeft: Float, pressed_radiusBottomLeft: Float, pressed_radiusBottomRight: Float, pressed_radiusTopRight: Float, pressed_solidColor: Int, pressed_strokeColor: Int, pressed_strokeWidth: Float, pressed_strokeDashWidth: Float, pressed_strokeDashGap: Float, pressed_solidGradientAngle: Int, pressed_solidGradientShape: Int, pressed_solidGradientStartColor: Int, pressed_solidGradientCenterColor: Int, pressed_solidGradientEndColor: Int, pressed_solidGradientCenterX: Float, pressed_solidGradientCenterY: Float, pressed_solidGradientGradientRadius: Float, selected_radius: Float, selected_radiusTopLeft: Float, selected_radiusBottomLeft: Float, selected_radiusBottomRight: Float, selected_radiusTopRight: Float, selected_solidColor: Int, selected_strokeColor: Int, selected_strokeWidth: Float, selected_strokeDashWidth: Float, selected_strokeDashGap: Float, selected_solidGradientAngle: Int, selected_solidGradientShape: Int, selected_solidGradientStartColor: Int, selected_solidGradientCenterColor: Int, selected_solidGradientEndColor: Int, selected_solidGradientCenterX: Float, selected_solidGradientCenterY: Float, selected_solidGradientGradientRadius: Float, enabled_radius: Float, enabled_radiusTopLeft: Float, enabled_radiusBottomLeft: Float, enabled_radiusBottomRight: Float, enabled_radiusTopRight: Float, enabled_solidColor: Int, enabled_strokeColor: Int, enabled_strokeWidth: Float, enabled_strokeDashWidth: Float, enabled_strokeDashGap: Float, enabled_solidGradientAngle: Int, enabled_solidGradientShape: Int, enabled_solidGradientStartColor: Int, enabled_solidGradientCenterColor: Int, enabled_solidGradientEndColor: Int, enabled_solidGradientCenterX: Float, enabled_solidGradientCenterY: Float, enabled_solidGradientGradientRadius: Float, unchecked: Drawable?, unfocused: Drawable?, unpressed: Drawable?, unselected: Drawable?, ununcheckable: Drawable?, ununchecked: Drawable?, ununselectable: Drawable?
) {
    // Counts the states for which a drawable was built
    val counter = Counter(0)

    // Built from the normal_ group. It becomes the only background when it is the only group set,
    // and the fallback entry otherwise.
    val unpressedDrawable = createDrawable(
        view, counter, normal_radius, normal_radiusTopLeft, normal_radiusBottomLeft, normal_radiusBottomRight, normal_radiusTopRight, normal_solidColor, normal_strokeColor, normal_strokeWidth, normal_strokeDashWidth, normal_strokeDashGap, normal_solidGradientAngle, normal_solidGradientShape, normal_solidGradientStartColor, normal_solidGradientCenterColor, normal_solidGradientEndColor, normal_solidGradientCenterX, normal_solidGradientCenterY, normal_solidGradientGradientRadius
    )
    // Built from the selected_ group; the list below registers it under state_selected.
    val unselectedDrawable = createDrawable(
        view, counter, selected_radius, selected_radiusTopLeft, selected_radiusBottomLeft, selected_radiusBottomRight, selected_radiusTopRight, selected_solidColor, selected_strokeColor, selected_strokeWidth, selected_strokeDashWidth, selected_strokeDashGap, selected_solidGradientAngle, selected_solidGradientShape, selected_solidGradientStartColor, selected_solidGradientCenterColor, selected_solidGradientEndColor, selected_solidGradientCenterX, selected_solidGradientCenterY, selected_solidGradientGradientRadius
    )
    // Built from the checkable_ group; the list below registers it under state_checkable.
    val uncheckableDrawable = createDrawable(
        view, counter, checkable_radius, checkable_radiusTopLeft, checkable_radiusBottomLeft, checkable_radiusBottomRight, checkable_radiusTopRight, checkable_solidColor, checkable_strokeColor, checkable_strokeWidth, checkable_strokeDashWidth, checkable_strokeDashGap, checkable_solidGradientAngle, checkable_solidGradientShape, checkable_solidGradientStartColor, checkable_solidGradientCenterColor, checkable_solidGradientEndColor, checkable_solidGradientCenterX, checkable_solidGradientCenterY, checkable_solidGradientGradientRadius
    )
    // Built from the checked_ group; the list below registers it under state_checked.
    val uncheckedDrawable = createDrawable(
        view, counter, checked_radius, checked_radiusTopLeft, checked_radiusBottomLeft, checked_radiusBottomRight, checked_radiusTopRight, checked_solidColor, checked_strokeColor, checked_strokeWidth, checked_strokeDashWidth, checked_strokeDashGap, checked_solidGradientAngle, checked_solidGradientShape, checked_solidGradientStartColor, checked_solidGradientCenterColor, checked_solidGradientEndColor, checked_solidGradientCenterX, checked_solidGradientCenterY, checked_solidGradientGradientRadius
    )
    // Built from the enabled_ group; the list below registers it under state_enabled.
    val disabledDrawable = createDrawable(
        view, counter, enabled_radius, enabled_radiusTopLeft, enabled_radiusBottomLeft, enabled_radiusBottomRight, enabled_radiusTopRight, enabled_solidColor, enabled_strokeColor, enabled_strokeWidth, enabled_strokeDashWidth, enabled_strokeDashGap, enabled_solidGradientAngle, enabled_solidGradientShape, enabled_solidGradientStartColor, enabled_solidGradientCenterColor, enabled_solidGradientEndColor, enabled_solidGradientCenterX, enabled_solidGradientCenterY, enabled_solidGradientGradientRadius
    )
    // Built from the focused_ group; the list below registers it under state_focused.
    val unfocusedDrawable = createDrawable(
        view, counter, focused_radius, focused_radiusTopLeft, focused_radiusBottomLeft, focused_radiusBottomRight, focused_radiusTopRight, focused_solidColor, focused_strokeColor, focused_strokeWidth, focused_strokeDashWidth, focused_strokeDashGap, focused_solidGradientAngle, focused_solidGradientShape, focused_solidGradientStartColor, focused_solidGradientCenterColor, focused_solidGradientEndColor, focused_solidGradientCenterX, focused_solidGradientCenterY, focused_solidGradientGradientRadius
    )
    // Built from the pressed_ group; the list below registers it under state_pressed.
    val unpressableDrawable = createDrawable(
        view, counter, pressed_radius, pressed_radiusTopLeft, pressed_radiusBottomLeft, pressed_radiusBottomRight, pressed_radiusTopRight, pressed_solidColor, pressed_strokeColor, pressed_strokeWidth, pressed_strokeDashWidth, pressed_strokeDashGap, pressed_solidGradientAngle, pressed_solidGradientShape, pressed_solidGradientStartColor, pressed_solidGradientCenterColor, pressed_solidGradientEndColor, pressed_solidGradientCenterX, pressed_solidGradientCenterY, pressed_solidGradientGradientRadius
    )
    // The number of groups set decides the outcome. For example, setting only normal_ gives a
    // count of 1 and a plain GradientDrawable, while setting normal_ plus pressed_ gives a count
    // of 2 and a state list.
    when {
        // No group is set, so the view keeps whatever background it already has.
        counter.value == 0 -> Unit
        // The single-drawable case applies only when the one group set is normal_. If the only
        // group set is pressed_, for example, the state-list branch runs instead.
        counter.value == 1 && unpressedDrawable != null -> view.background = unpressedDrawable
        else -> {
            // The apply block runs before the assignment, so view.background inside it still reads
            // the view's existing background.
            view.background = StateListDrawable().apply {
                // StateListDrawable shows the first entry whose state set matches, so this order
                // is the priority. A view that is both pressed and enabled shows the pressed
                // entry, because it is added before the enabled one, and a checked view shows the
                // checked entry over every other entry.
                if (uncheckedDrawable != null) addState(intArrayOf(android.R.attr.state_checked), uncheckedDrawable)
                if (uncheckableDrawable != null) addState(intArrayOf(android.R.attr.state_checkable), uncheckableDrawable)
                if (unfocusedDrawable != null) addState(intArrayOf(android.R.attr.state_focused), unfocusedDrawable)
                if (unpressableDrawable != null) addState(intArrayOf(android.R.attr.state_pressed), unpressableDrawable)
                if (unselectedDrawable != null) addState(intArrayOf(android.R.attr.state_selected), unselectedDrawable)
                if (disabledDrawable != null) addState(intArrayOf(android.R.attr.state_enabled), disabledDrawable)
                // The state set {0} matches any state, so this entry, added last, serves as the
                // fallback when no entry above applies. If normal_ was not set, the view's
                // existing background takes this fallback place instead.
                if (unpressedDrawable != null) addState(intArrayOf(0), unpressedDrawable)
                else if (view.background != null) addState(intArrayOf(0), view.background)
            }
        }
    }
}

// Builds the drawable for one state; returns null when none of its values is set
fun createDrawable(
    view: View, counter: Counter, radius: Float, radiusTopLeft: Float, radiusBottomLeft: Float, radiusBottomRight: Float, radiusTopRight: Float, solidColor: Int, strokeColor: Int, strokeWidth: Float, strokeDashWidth: Float, strokeDashGap: Float, solidGradientAngle: Int, solidGradientShape: Int, solidGradientStartColor: Int, solidGradientCenterColor: Int, solidGradientEndColor: Int, solidGradientCenterX: Float, solidGradientCenterY: Float, solidGradientGradientRadius: Float
): Drawable? {
    // A group counts as unset only when every one of its 18 values is zero; a single nonzero
    // value, such as strokeWidth 1, is enough to build a drawable. A color of 0 is therefore
    // indistinguishable from an unset color.
    val allZero = (radius.isZero() && radiusTopLeft.isZero() && radiusBottomLeft.isZero() && radiusBottomRight.isZero() && radiusTopRight.isZero() && solidColor.isZero() && strokeColor.isZero() && strokeWidth.isZero() && strokeDashWidth.isZero() && strokeDashGap.isZero() && solidGradientAngle.isZero() && solidGradientShape.isZero() && solidGradientStartColor.isZero() && solidGradientCenterColor.isZero() && solidGradientEndColor.isZero() && solidGradientCenterX.isZero() && solidGradientCenterY.isZero() && solidGradientGradientRadius.isZero())
    if (allZero) {
        // Returning here, before the counter is incremented, keeps unset groups out of the count.
        return null
    }
    val drawable = GradientDrawable().apply {
        // Corner order: top-left, top-right, bottom-right, bottom-left
        cornerRadii = if (radius == 0f) {
            // A nonzero radius overrides all four per-corner values. Each corner takes an x and a
            // y radius, hence eight entries. With radius 0 and radiusTopLeft 8, only the first two
            // entries become dp2px(8) and the other six become dp2px(0).
            floatArrayOf(
                view.dpToPx(radiusTopLeft), view.dpToPx(radiusTopLeft), view.dpToPx(radiusTopRight), view.dpToPx(radiusTopRight), view.dpToPx(radiusBottomRight), view.dpToPx(radiusBottomRight), view.dpToPx(radiusBottomLeft), view.dpToPx(radiusBottomLeft)
            )
        } else floatArrayOf(
            view.dpToPx(radius), view.dpToPx(radius), view.dpToPx(radius), view.dpToPx(radius), view.dpToPx(radius), view.dpToPx(radius), view.dpToPx(radius), view.dpToPx(radius)
        )
        // A nonzero solidColor wins, and the gradient values are ignored; the gradient is
        // considered only when solidColor is 0.
        when {
            solidColor != 0 -> setColor(solidColor)
            else -> {
                // At least one gradient color must be nonzero. Otherwise no fill is set, leaving
                // only the corners and the stroke.
                if (solidGradientStartColor != 0 || solidGradientCenterColor != 0 || solidGradientEndColor != 0) {
                    // A zero center color gives a two-stop gradient: start 0xFFFF0000, center 0
                    // and end 0xFF0000FF produce [start, end], while a nonzero center produces
                    // three stops.
                    colors = if (solidGradientCenterColor == 0) intArrayOf(solidGradientStartColor, solidGradientEndColor) else intArrayOf(solidGradientStartColor, solidGradientCenterColor, solidGradientEndColor)
                    // The value is passed straight through as GradientDrawable's gradient type, so
                    // it is expected to be LINEAR_GRADIENT, RADIAL_GRADIENT or SWEEP_GRADIENT.
                    gradientType = solidGradientShape
                    // Indexes 0 to 7 select the eight orientations in the order listed. Any other
                    // value, including negatives, falls back to TOP_BOTTOM, the same result as 0.
                    orientation = when (solidGradientAngle) {
                        0 -> GradientDrawable.Orientation.TOP_BOTTOM
                        1 -> GradientDrawable.Orientation.TR_BL
                        2 -> GradientDrawable.Orientation.RIGHT_LEFT
                        3 -> GradientDrawable.Orientation.BR_TL
                        4 -> GradientDrawable.Orientation.BOTTOM_TOP
                        5 -> GradientDrawable.Orientation.BL_TR
                        6 -> GradientDrawable.Orientation.LEFT_RIGHT
                        7 -> GradientDrawable.Orientation.TL_BR
                        else -> GradientDrawable.Orientation.TOP_BOTTOM
                    }
                    // The center and radius are applied only to radial gradients; for the other
                    // types, centerX, centerY and the radius have no effect.
                    if (solidGradientShape == GradientDrawable.RADIAL_GRADIENT) {
                        // Center coordinates are fractions of the bounds. A value of 0 is read as
                        // unset and becomes 0.5, the middle, so an exact 0 center cannot be
                        // requested.
                        setGradientCenter(
                            if (solidGradientCenterX == 0f) 0.5f else solidGradientCenterX,
                            if (solidGradientCenterY == 0f) 0.5f else solidGradientCenterY
                        )
                        // The radius is given in dp and converted to pixels in the same way as the
                        // corner radii.
                        gradientRadius = view.dpToPx(solidGradientGradientRadius)
                    }
                }
            }
        }
        // The increment is reached only after the all-zero check has passed, so the count equals
        // the number of groups that produced a drawable.
        ++counter.value
        // The stroke is always set, even when both width and color are 0. setStroke takes the
        // width as whole pixels, so dp2px's result is passed as is, while the dash width and gap
        // go through dpToPx as Floats.
        setStroke(view.context.dp2px(strokeWidth), strokeColor, view.dpToPx(strokeDashWidth), view.dpToPx(strokeDashGap))
    }
    return drawable
}

/**
 * Converts dp to pixels with the context's dp2px and widens the result to Float for the
 * GradientDrawable setters that take floats.
 */
fun View.dpToPx(dp: Float): Float = context.dp2px(dp).toFloat()

/**
 * Uses exact comparison, so a tiny value such as 0.001f counts as set, and -0f compares equal to
 * 0f.
 */
fun Float.isZero() = (this == 0f)

/**
 * The Int counterpart, used for the colors, angle and shape in the all-zero check.
 */
fun Int.isZero() = (this == 0)
