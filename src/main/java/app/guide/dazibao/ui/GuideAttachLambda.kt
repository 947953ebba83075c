/*
 * Asks GuideHelper to show a guide for the view in the view model's scope, with GuideSetupLambda
 * building it from these fields; returns true.
 */
package app.guide.dazibao.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.guide.GuideHelper

class GuideAttachLambda(
    val owner: DazibaoGuideViewModel,
    val view: View,
    val activity: FragmentActivity
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        GuideHelper.showGuide(owner.viewModelScope, view, GuideSetupLambda(this))
        return true
    }

}
