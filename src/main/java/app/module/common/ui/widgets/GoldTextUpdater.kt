package app.module.common.ui.widgets

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.game.award.impl.Earnings
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import core.binding.StateLiveData
import ui.animation.lifecycle.controllers.AnimationState

/**
 * Shows each value of the gold animation of a [MySelfGoldView] in its gold text while [owner]
 * is active; [gold] is the amount the animation adds.
 */
class GoldTextUpdater(
    private val owner: LifecycleOwner,
    private val view: MySelfGoldView,
    val gold: Float
) : (StateLiveData<AnimationState>) -> Unit {

    override fun invoke(state: StateLiveData<AnimationState>) {
        state.observe(owner, Observer { item ->
            if (item is AnimationState.Update) {
                view.myselfGold.text = Earnings.ensureSettings().formatAmount(item.value)
            }
        })
    }
}
