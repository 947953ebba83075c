/*
 * Any click on a view carrying this listener hands the fragment to
 * SplashFragment.openLinkAndFinish.
 */
package app.scene.splash.fragment

import android.view.View

class OpenLinkClickListener(val fragment: SplashFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        SplashFragment.openLinkAndFinish(fragment)
    }
}
