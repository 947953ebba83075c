/*
 * Builds a repeating JitterAnimator tied to the given lifecycle for this view, then prepares and
 * starts it at once with no start delay.
 */
package app.view.anim

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.baselib.view.anim.JitterAnimator

fun View.createJitter(lifecycle: Lifecycle): BaseAnimator = JitterAnimator(lifecycle, this).apply {
    repeat.set(true)
    animator().setStartDelay(0L)
    controller.prepare(this)
    controller.start(this)
}
