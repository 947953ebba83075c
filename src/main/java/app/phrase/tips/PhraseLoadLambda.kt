package app.phrase.tips

import app.feature.phrase.home.repository.LoadPhrasesLambda
import kotlinx.coroutines.withContext
import o0o0OOO.o00o0o.o0OO00oO

// 清空本地数据后重新加载
suspend fun loadPhrases(viewModel: PhraseViewModel) {
    viewModel.repository.localSource.clear()
    viewModel.itemsLiveData.ooOooOoO(withContext(o0OO00oO.o0000O00, LoadPhrasesLambda(viewModel.repository, null)))
}
