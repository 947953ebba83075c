/*
 * Runs a splash screen that plays a Lottie animation loaded from a URL passed in the fragment
 * arguments. onActivityCreated reads PopupSceneArgs and stores them in a StepAdViewModel shared
 * through the activity's ViewModelStore. If the args or their extra URL are missing, it closes the
 * activity at once. Otherwise the animation loads with a hex digest of the URL as its cache key
 * and loops. Listeners built with this fragment react to load and failure. finishSplash and
 * openLinkAndFinish end the splash, and openLinkAndFinish needs the args stored first.
 */
package app.scene.splash.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.flow.fragment.click.FlowViewModelFactory
import app.ad.flow.fragment.click.StepAdViewModel
import app.base.ui.component.fragment.binding.BaseBindingFragment
import app.nav.core.UriRouter
import app.popup.scenes.PopupSceneArgs
import app.scene.splash.databinding.YepBinding
import app.util.text.codec.bytes.ArrayStringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.tz.scenes.utils.FingerHelper
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Job
import support.strings.StringDecryptorUtil
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SplashFragment : BaseBindingFragment<YepBinding>() {
    // Activity-scoped view model, looked up in the activity's store and created when missing
    private val viewModelDelegate = lazy {
        val activity = requireActivity()
        val factory = FlowViewModelFactory()
        val store = activity.viewModelStore
        val canonicalName = StepAdViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the androidx DefaultKey prefix plus the class name, so all lookups of this
        // class in the same activity store share one instance.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var model = store[key]
        if (StepAdViewModel::class.java.isInstance(model)) {
            // An existing instance is reused, and a requery factory may refresh it first.
            if ((factory as Any) is ViewModelProvider.OnRequeryFactory) {
                (factory as ViewModelProvider.OnRequeryFactory).onRequery(model!!)
            }
        } else {
            // With no matching instance, one is created with the key in its CreationExtras and
            // saved to the store for later lookups.
            model = if ((factory as Any) is ViewModelProvider.Factory) {
                (factory as ViewModelProvider.Factory).create(StepAdViewModel::class.java, androidx.lifecycle.viewmodel.MutableCreationExtras().apply { set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key) })
            } else {
                factory.create(StepAdViewModel::class.java)
            }
            store.put(key, model)
        }
        model as StepAdViewModel
    }
    private val fingerHelperDelegate = lazy { FingerHelper(ArrayStringDecoder.decode(byteArrayOf(), 40), ArrayStringDecoder.decode(byteArrayOf(), 181), true, this) }
    val viewModel: StepAdViewModel by viewModelDelegate
    val fingerHelper: FingerHelper by fingerHelperDelegate

    /**
     * Only read in onDestroyView, where a null value skips clearing its animation.
     */
    var rootView: View? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): YepBinding {
        return YepBinding.inflate(inflater, container, false)
    }

    /**
     * Cancelled by both finishSplash and onDestroyView, and a null value is ignored.
     */
    var job: Job? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments or a missing entry give null.
        val args: PopupSceneArgs? = arguments?.getParcelable(ArrayStringDecoder.decode(byteArrayOf(), 75))

        if (args == null) {
            finishSplash()
            return
        }

        // Stored before use because extra is read back from the view model, and openLinkAndFinish
        // later reads extraInfo from it.
        viewModel.let { it.args = args }

        val extra: String = viewModel.args.extra

        if (extra.isEmpty()) {
            finishSplash()
        } else {
            val animationView: LottieAnimationView = binding.animationView

            // Hex digest of the URL: masking with 0xFF stops sign extension, and single digits get
            // a leading zero, so bytes [10, -1] become "0AFF".
            val md = try {
                StringBuffer().apply {
                    MessageDigest.getInstance(StringDecryptorUtil.decrypt(byteArrayOf(), 95)).digest(
                        extra.toByteArray(Charsets.UTF_8)
                    ).forEach {
                        //追加转换之后的数据字符串
                        val hex = Integer.toHexString(0xFF and it.toInt())
                        if (hex.length == 1) {
                            append("0").append(hex)
                        } else {
                            append(hex)
                        }
                    }
                }.toString().uppercase()
            } catch (e: NoSuchAlgorithmException) {
                // If the algorithm is unavailable, the URL still loads with an empty cache key.
                e.printStackTrace()
                ""
            }

            // Lottie uses the second argument as the cache key for the downloaded composition.
            animationView.setAnimationFromUrl(extra, md)

            with(binding.animationView) {
                val listener = CompositionLoadedListener(this@SplashFragment)
                val composition = this.composition
                // A composition that is already set is reported at once so the listener does not
                // miss it, and the listener is then registered for later loads.
                if (composition != null) {
                    listener.onCompositionLoaded(composition)
                }
                addLottieOnCompositionLoadedListener(listener)
            }
            binding.animationView.setFailureListener(ErrorCallback(this))
            binding.animationView.addAnimatorListener(AnimatorStartListener())
            binding.animationView.repeatMode = -1
            // With this count the animation keeps looping until it is cancelled.
            binding.animationView.repeatCount = Int.MAX_VALUE
            binding.animationView.playAnimation()
        }
    }

    /**
     * Used by the skip listener, by early exits and by openLinkAndFinish, and requireActivity
     * throws if the fragment is detached.
     */
    fun finishSplash() {
        job?.cancel()
        requireActivity().finish()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
        run {
            val lottieAnimationView: LottieAnimationView = binding.animationView
            // Stops the looping animation once the view is gone.
            lottieAnimationView.cancelAnimation()
        }
        rootView?.clearAnimation()
    }

    companion object {
        @JvmStatic
        fun openLinkAndFinish(fragment: SplashFragment) {
            val link = fragment.viewModel.args.extraInfo
            // An empty link skips routing, but the splash still ends.
            if (link.isNotEmpty()) {
                UriRouter { UriConsumer.accept(it) }.openUri(link)
            }
            fragment.finishSplash()
        }
    }

}
