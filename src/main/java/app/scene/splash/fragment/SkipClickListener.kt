/*
 * Click listener that ends the splash through its fragment's finishSplash.
 */
package app.scene.splash.fragment

import android.view.View

class SkipClickListener(val fragment: SplashFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.finishSplash()
    }
}
