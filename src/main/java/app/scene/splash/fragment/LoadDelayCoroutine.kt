package app.scene.splash.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private const val LOAD_DELAY = 5000L

object LoadDelayCoroutine {
    // Waits for the load delay, then opens the link on the main thread.
    suspend fun open(splashFragment: SplashFragment) {
        delay(LOAD_DELAY)
        withContext(Dispatchers.Main) {
            SplashFragment.openLinkAndFinish(splashFragment)
        }
    }
}
