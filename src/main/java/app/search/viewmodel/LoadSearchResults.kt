package app.search.viewmodel

import app.base.framework.core.ui.data.Resource as ResultState
import app.search.viewmodel.SceneItem as SearchItem
import app.util.text.codec.bytes.ArrayStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSearchResults(v: SearchViewModel) {
    private val viewModel: SearchViewModel = v

    suspend fun load() {
        val hotwords: MutableList<SearchItem>? = try {
            withContext(Dispatchers.IO) {
                val margin = viewModel.fetchHotwords()
                val hotwordList = if (null == margin || margin.isEmpty()) null else margin
                val sourceList = if (null == hotwordList) null else {
                    if (hotwordList.size > 10) {
                        hotwordList.subList(0, 10)
                    } else {
                        hotwordList
                    }
                }
                if (sourceList == null) {
                    val ls = emptyList<SearchItem>()
                    ls.toMutableList().apply { shuffle() }
                } else sourceList.toMutableList().apply { shuffle() }
            }
        } catch (e: Exception) {
            null
        }
        val state = viewModel.hotwords
        if (null != hotwords) {
            state.value = ResultState.Success(hotwords.toList())
        } else {
            if (null == state.value || !state.value!!.hasData()) {
                val empty = ArrayList<SearchItem>()
                state.value = ResultState.Error(
                    ArrayStringDecoder.decode(byteArrayOf(), 235), empty
                )
            }
        }
    }
}
