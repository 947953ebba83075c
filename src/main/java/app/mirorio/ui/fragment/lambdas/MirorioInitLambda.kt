/*
 * Starts the main animation once a Lottie composition has loaded. It logs, then wipes Lottie's
 * in-memory cache and its network cache folder. Next it picks one of several image asset folders
 * at random, and finally attaches the composition and plays it.
 */
package app.mirorio.ui.fragment.lambdas

import app.logging.Logger
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.scratch.app.mirorio.databinding.MirorioFragmentBinding
import java.io.File

class MirorioInitLambda(
    val outer: MirorioFragmentHolder
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Any argument that is not a LottieComposition throws ClassCastException.
        val composition = p1 as LottieComposition
        Logger.get(javaClass.simpleName).log(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 232))
        val context = outer.fragment.requireContext()
        // Clear the cached animations and their cache folder
        LottieCompositionFactory.clearCache(context)
        val folder = File(context.cacheDir, "lottie_network_cache")
        if (folder.exists()) {
            // Only direct children are removed. File.delete removes a directory only when it is
            // empty, so a non-empty subfolder keeps the folder in place and the calls just return
            // false.
            if ((folder.listFiles()?.size ?: 0) > 0) {
                folder.listFiles()!!.forEach { it.delete() }
            }
            folder.delete()
        }
        outer.fragment.scratchViewModel
        // The range is inclusive, so there are six outcomes. A 5 has no branch and leaves whatever
        // asset folder the view already had.
        when ((0..5).random()) {
            0 -> (outer.fragment.binding as MirorioFragmentBinding).content.animationView.setImageAssetsFolder(
                oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 55)
            )

            1 -> (outer.fragment.binding as MirorioFragmentBinding).content.animationView.setImageAssetsFolder(
                oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 51)
            )
            2 -> (outer.fragment.binding as MirorioFragmentBinding).content.animationView.setImageAssetsFolder(
                oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 209)
            )
            3 -> (outer.fragment.binding as MirorioFragmentBinding).content.animationView.setImageAssetsFolder(
                o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 122)
            )
            4 -> (outer.fragment.binding as MirorioFragmentBinding).content.animationView.setImageAssetsFolder(
                o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 65)
            )
        }
        (outer.fragment.binding as MirorioFragmentBinding).content.animationView.setComposition(composition)
        (outer.fragment.binding as MirorioFragmentBinding).content.animationView.playAnimation()
    }
}
