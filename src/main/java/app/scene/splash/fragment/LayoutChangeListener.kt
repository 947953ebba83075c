/*
 * Waits for a view's next layout pass, then builds the finger animation over the splash card and
 * Lottie view and stores the result on the fragment as its root view.
 */
package app.scene.splash.fragment

import android.view.View
import app.util.dpToPx

class LayoutChangeListener(private val splashFragment: SplashFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Unregisters first, so the animation is built once rather than on every later layout.
        v.removeOnLayoutChangeListener(this)
        if (splashFragment.isVisible) {
            val fingerHelper = splashFragment.fingerHelper
            val cardLayout = splashFragment.binding.cardLayout

            // The offsets are given in dp and converted to pixels for the activity's screen
            // density.
            val animation = fingerHelper.createAnimation(
                cardLayout,
                splashFragment.binding.lottieView,
                splashFragment.requireActivity().dpToPx(-10),
                splashFragment.requireActivity().dpToPx(150),
                130f
            )
            splashFragment.rootView = animation
        }
    }
}
