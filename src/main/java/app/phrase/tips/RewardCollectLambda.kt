package app.phrase.tips

import androidx.fragment.app.FragmentActivity
import app.debug.cache.EventDispatcher
import app.game.award.impl.Earnings
import app.phrase.model.data.PhraseCell
import app.phrase.model.data.Tip
import app.util.text.codec.bytes.ArrayStringDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import o000Oo0O.oO0OooOO.o0o000oO
import phrase.repository.PhraseResetState

/** Checks the chosen tip against the phrase, updates the stats and shows the award. */
class RewardCollectLambda(
    val viewModel: PhraseViewModel,
    val phrase: PhraseCell,
    val item: Tip,
    val activity: FragmentActivity
) {
    suspend operator fun invoke() {
        val phraseCached = viewModel.repository.api.getPhraseCache(
            phrase.text,
            item.label
        )
        if (phraseCached) {
            val isSame = phrase.text == item.label
            val scoreCached = viewModel.orderUpdates.o00o000O()
            when {
                scoreCached != null -> {
                    val record = scoreCached.record
                    record.revealed += 1
                    if (isSame) {
                        record.completed += 1
                        record.currentStreak += 1
                    }
                    val remaining = scoreCached.remaining
                    remaining.found += 1
                    if (isSame) {
                        remaining.missed += 1
                    }
                    viewModel.repository.dataSource.deal(record)
                    viewModel.repository.dataSource.roleId(remaining)
                    viewModel.orderUpdates.ooOooOoO(scoreCached)
                }
            }
            if (!isSame) {
                EventDispatcher.onEvent(o0o000oO.oOOOO00O(byteArrayOf(), 168))
            }
            val state = viewModel.resetState.value as PhraseResetState
            val current = viewModel.orderUpdates.o00o000O()
            val remaining = if (current != null) {
                current.record.limit - current.record.revealed
            } else 0

            val rewardAmount = if (isSame && remaining > MIN_REMAIN) {
                Earnings.collectEarnings(Earnings.settings.ensureSettings(), false, 1)
            } else 0f
            val type = if (isSame) GameAwardType.GOLD else GameAwardType.GIFTBAG
            state.apply {
                state.currentType = type
                state.rewardCallback?.onAward(
                    rewardAmount,
                    remaining,
                    type
                )
                state.collect(rewardAmount, activity)
            }
        } else {
            viewModel.showToast(ArrayStringDecoder.decode(byteArrayOf(), 66))
        }
        viewModel.paused = false
    }

    companion object {
        private const val MIN_REMAIN = 0
    }
}
