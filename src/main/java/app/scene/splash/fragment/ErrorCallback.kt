/*
 * On a Lottie failure result, logs a decoded message and then finishes the splash, so a failed
 * animation does not leave the splash showing.
 */
package app.scene.splash.fragment

import com.airbnb.lottie.LottieListener
import app.bootstrap.DeeplinkManager
import app.util.text.codec.bytes.ArrayStringDecoder

class ErrorCallback<T : Throwable>(private val splashFragment: SplashFragment) : LottieListener<T> {
    override fun onResult(t: T) {
        DeeplinkManager.Companion.logger.log(ArrayStringDecoder.decrypt(byteArrayOf(), 4))
        splashFragment.finishSplash()
    }
}
