package app.scene.splash.fragment

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import kotlinx.coroutines.launch

/**
 * Once the splash animation has loaded, makes the page live: a tap on the card opens the link, the
 * skip button closes the page, the finger points at the animation once it is laid out, and the link
 * opens by itself after the load delay.
 */
class CompositionLoadedListener(private val splashFragment: SplashFragment) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(composition: LottieComposition?) {
        val binding = splashFragment.binding
        binding.cardLayout.setOnClickListener(OpenLinkClickListener(splashFragment))
        binding.skipView.setOnClickListener(SkipClickListener(splashFragment))
        binding.lottieView.addOnLayoutChangeListener(LayoutChangeListener(splashFragment))
        binding.lottieView.requestLayout()
        splashFragment.job?.cancel()
        splashFragment.job = splashFragment.viewScope.launch { LoadDelayCoroutine.open(splashFragment) }
    }
}
