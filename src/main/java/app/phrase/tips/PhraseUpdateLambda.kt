package app.phrase.tips

import app.phrase.model.data.PhrasePair

// 保存记录并更新数据
fun phraseUpdate(viewModel: PhraseViewModel, item: PhrasePair) {
    // The record is saved before the pair is republished to observers.
    viewModel.repository.localSource.saveSyncInfo(item.source)
    viewModel.itemsLiveData.setValue(item)
}
