/*
 * Waits for a view's next layout pass, then asks the guide fragment's fingerHelper to show a
 * finger overlay. It passes the scan container, the start button and a fixed direction of 130, and
 * keeps the returned overlay on the fragment.
 */
package app.scan.layout

import android.view.View
import app.databinding.ScanLayoutBinding

class LayoutReadyListener(
    private val fragment: GuideFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first, so the overlay is requested at most once even though later layout changes
        // would call this again.
        v.removeOnLayoutChangeListener(this)

        // Layout can finish after the fragment is hidden, and then nothing is shown.
        if (!fragment.isVisible) return

        fragment.fingerOverlay =
            fragment.fingerHelper.showFinger(
                container = (fragment.binding as ScanLayoutBinding).scanContainer,
                startButton = (fragment.binding as ScanLayoutBinding).startButton,
                direction = 130f
            )
    }
}
