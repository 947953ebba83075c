package app.phrase.tips

import kotlinx.coroutines.withContext
import o0o0OOO.o00o0o.o0OO00oO
import phrase.repository.PhraseDataLoader

/** Loads the phrase data on the dispatcher and publishes it to the view model. */
class LoadDataLambda(
    val viewModel: PhraseViewModel
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        viewModel.pagedFlow.ooOooOoO(
            withContext(o0OO00oO.o0000O00) {
                PhraseDataLoader(repository)()
            }
        )
    }
}
