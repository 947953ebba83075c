package app.feature.phrase.home.repository

import app.phrase.model.data.PhrasePair
import kotlinx.coroutines.CoroutineScope
import phrase.repository.PhraseRepository
import kotlin.coroutines.Continuation

/**
 * Reads the phrase puzzle's record of the day and its running totals from the local store.
 */
class LoadPhrasesLambda(
    private val repository: PhraseRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> PhrasePair {

    override suspend fun invoke(scope: CoroutineScope): PhrasePair =
        PhrasePair(repository.localSource.getSyncInfo(), repository.localSource.getConfig())
}
