package app.phrase.tips

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import phrase.repository.PhraseDataLoader

/** Loads the phrase data on the dispatcher and publishes it to the view model. */
class LoadDataLambda(
    val viewModel: PhraseViewModel
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        viewModel.pageLiveData.setValue(
            withContext(Dispatchers.Default) {
                PhraseDataLoader(repository).getPhraseData()
            }
        )
    }
}
