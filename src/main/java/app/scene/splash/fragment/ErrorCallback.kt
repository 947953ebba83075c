package app.scene.splash.fragment

import media.model.ActionCallback as ValueConsumer
import app.bootstrap.DeeplinkManager
import app.util.text.codec.bytes.ArrayStringDecoder

class ErrorCallback<T : Throwable>(private val splashFragment: SplashFragment) : ValueConsumer<T> {
    override fun accept(t: T) {
        DeeplinkManager.Companion.logger.log(ArrayStringDecoder.decrypt(byteArrayOf(), 4))
        splashFragment.finishSplash()
    }
}
