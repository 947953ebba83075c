/*
 * Asks the repository's dao whether the phrase text and the chosen tip label pass the lookup, and
 * if so updates the hit counters on the published items, saves them, works out how many picks
 * remain and the award, then hands these to the reset state's callback and collect step. If the
 * lookup fails it only shows a toast. Both paths end by clearing the view model's paused flag.
 */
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
        // A null phrase text is sent as an empty string, so the lookup still runs.
        val phraseCached = viewModel.repository.dao.fetchItemRemote(
            phrase.text ?: "",
            item.label
        )
        if (phraseCached) {
            // Plain string equality, so case and spacing must match exactly.
            val isSame = phrase.text == item.label
            val scoreCached = viewModel.itemsLiveData.value
            when {
                // With no published stats the counters are skipped, and the award below sees
                // remaining 0.
                scoreCached != null -> {
                    val record = scoreCached.source
                    // Every checked pick counts as a hit; completed and streak rise only on a
                    // match, e.g. hits 3 becomes 4 either way.
                    record.hits += 1
                    if (isSame) {
                        record.completed += 1
                        record.streak += 1
                    }
                    val remaining = scoreCached.position
                    remaining.found += 1
                    if (isSame) {
                        remaining.missed += 1
                    }
                    viewModel.repository.localSource.saveSyncInfo(record)
                    viewModel.repository.localSource.setConfig(remaining)
                    // The same mutated objects are saved and then set again so observers are
                    // notified.
                    viewModel.itemsLiveData.setValue(scoreCached)
                }
            }
            if (!isSame) {
                EventDispatcher.onEvent(o0o000oO.oOOOO00O(byteArrayOf(), 168))
            }
            // Throws ClassCastException if the holder is any other type.
            val state = viewModel.scopeHolder as PhraseResetState
            val current = viewModel.itemsLiveData.value
            // Read after the update, so a limit of 10 with hits now 4 gives 6.
            val remaining = if (current != null) {
                current.source.limit - current.source.hits
            } else 0

            // A match with remaining 0 (limit 10, hits 10) gives 0f, as does any miss.
            val rewardAmount = if (isSame && remaining > MIN_REMAIN) {
                Earnings.ensureSettings().collectEarnings(false)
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
        // Not reached if an earlier step throws.
        viewModel.paused = false
    }

    companion object {
        private const val MIN_REMAIN = 0
    }
}
