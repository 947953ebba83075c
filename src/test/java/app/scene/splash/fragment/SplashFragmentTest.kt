/*
 * Checks that SplashFragment finishes its activity both without arguments and when its
 * PopupSceneArgs ask for no animation. The show helper sets AppHolder, builds a FragmentActivity,
 * adds the page to the content view with commitNow and idles the main looper, so the page's
 * start-up work has run before isFinishing is read.
 */
package app.scene.splash.fragment

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.activity.tracker.storage.AppHolder
import app.popup.scenes.PopupSceneArgs
import app.util.text.codec.bytes.ArrayStringDecoder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {

    private fun show(page: SplashFragment): FragmentActivity {
        AppHolder.application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theSplashClosesItsPageWithoutArgumentsOrWithoutAnAnimation() {
        assertTrue(show(SplashFragment()).isFinishing)

        // The args are built with 0, false and a scene name, and the bundle key comes from
        // ArrayStringDecoder.
        val args = PopupSceneArgs(0, false, "scene")
        val noAnimation = SplashFragment()
        noAnimation.arguments = Bundle().apply {
            putParcelable(ArrayStringDecoder.decode(byteArrayOf(), 75), args)
        }
        val activity = show(noAnimation)
        assertTrue(activity.isFinishing)
        // With no link to open, closing by the card only finishes the page
        assertTrue(noAnimation.viewModel.args.extraInfo.isEmpty())
    }
}
