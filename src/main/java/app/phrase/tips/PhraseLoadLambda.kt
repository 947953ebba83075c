/*
 * Runs the local sync-date check, then computes the load lambda on Dispatchers.Default. The result
 * is published with setValue, so the caller must resume on the main thread.
 */
package app.phrase.tips

import app.feature.phrase.home.repository.LoadPhrasesLambda
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

// 清空本地数据后重新加载
suspend fun loadPhrases(viewModel: PhraseViewModel) {
    viewModel.repository.localSource.checkSyncDate()
    viewModel.itemsLiveData.setValue(withContext(Dispatchers.Default, LoadPhrasesLambda(viewModel.repository, null)))
}
