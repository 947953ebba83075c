package app.mirorio.ui.fragment.lambdas

import app.core.utils.log.AppLogger
import com.airbnb.lottie.LottieComposition

class MirorioInitLambda(
    val outer: MirorioFragmentHolder
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val composition = p1 as LottieComposition
        AppLogger.instance.log(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 232))
        val context = outer.fragment.requireContext()
        // Clear the cached animations and their cache folder
        oOO0oOO0.oOO0oOO0.o00o0o.o00OO0O.o00o0o_4.clear()
        oOO0oOO0.oOO0oOO0.o00o0o.oo0oo00.o0o0OO.oo000oO.o00o0o.o0000O00(-1)
        val folder = oOO0oOO0.oOO0oOO0.o00o0o.o0000O00.oo000oO(context).oo000oO()
        if (folder.exists()) {
            if ((folder.listFiles()?.size ?: 0) > 0) {
                folder.listFiles()!!.forEach { it.delete() }
            }
            folder.delete()
        }
        outer.fragment.getScratchViewModel()
        when ((0..5).random()) {
            0 -> outer.fragment.requireBinding().layout.animationView.setImageAssetsFolder(
                oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 55)
            )

            1 -> outer.fragment.requireBinding().layout.animationView.setImageAssetsFolder(
                oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 51)
            )
            2 -> outer.fragment.requireBinding().layout.animationView.setImageAssetsFolder(
                oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 209)
            )
            3 -> outer.fragment.requireBinding().layout.animationView.setImageAssetsFolder(
                o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 122)
            )
            4 -> outer.fragment.requireBinding().layout.animationView.setImageAssetsFolder(
                o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 65)
            )
        }
        outer.fragment.requireBinding().layout.animationView.setComposition(composition)
        outer.fragment.requireBinding().layout.animationView.o0000OOo()
    }
}
