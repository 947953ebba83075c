package app.module.common.ui.widgets

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.game.award.impl.Earnings
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import core.binding.CardBinding
import ui.animation.lifecycle.controllers.ItemL

/**
 * Shows each value of the gold animation of a [MySelfGoldView] in its gold text while [owner]
 * is active; [gold] is the amount the animation adds.
 */
class NewsItem(
    private val owner: LifecycleOwner,
    private val view: MySelfGoldView,
    val gold: Float
) : (CardBinding<ItemL>) -> Unit {

    override fun invoke(state: CardBinding<ItemL>) {
        state.observe(owner, Observer { item ->
            if (item is ItemL.Update) {
                view.myselfGold.text = Earnings.ensureSettings().formatAmount(item.value)
            }
        })
    }
}
