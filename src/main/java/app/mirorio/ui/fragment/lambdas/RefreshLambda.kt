/*
 * Same steps as MirorioRefreshLambda: overlay first, then the scratch effect. A non-Number
 * argument throws ClassCastException.
 */
package app.mirorio.ui.fragment.lambdas

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class RefreshLambda(val fragment: MirorioFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        p1 as Number
        MirorioFragment.showOverlay(fragment)
        fragment.playScratchEffect()
    }
}
