/*
 * Fetches hotwords on the IO dispatcher, keeps at most the first ten, shuffles them and publishes
 * them as Success on the view model's hotwords state. A null or empty fetch still publishes an
 * empty Success list. Only a thrown exception leads to an Error, and only when the state holds no
 * data yet.
 */
package app.search.viewmodel

import app.base.framework.core.ui.data.Resource
import app.search.viewmodel.Hotword
import app.util.text.codec.bytes.ArrayStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSearchResults(v: SearchViewModel) {
    private val viewModel: SearchViewModel = v

    suspend fun load() {
        val hotwords: MutableList<Hotword>? = try {
            withContext(Dispatchers.IO) {
                val margin = viewModel.fetchHotwords()
                val hotwordList = if (null == margin || margin.isEmpty()) null else margin
                val sourceList = if (null == hotwordList) null else {
                    // With 15 fetched items, subList(0, 10) keeps indices 0 to 9; toMutableList
                    // then copies them, so the shuffle does not reorder the fetched list.
                    if (hotwordList.size > 10) {
                        hotwordList.subList(0, 10)
                    } else {
                        hotwordList
                    }
                }
                if (sourceList == null) {
                    val ls = emptyList<Hotword>()
                    ls.toMutableList().apply { shuffle() }
                } else sourceList.toMutableList().apply { shuffle() }
            }
        } catch (e: Exception) {
            // Null here marks a failed fetch and is the only way to reach the Error branch below.
            null
        }
        val state = viewModel.hotwords
        if (null != hotwords) {
            state.value = Resource.Success(hotwords.toList())
        } else {
            // Existing hotword data is left in place on failure, so hotwords already on screen are
            // not replaced by an error.
            if (null == state.value || !state.value!!.hasData()) {
                val empty = ArrayList<Hotword>()
                state.value = Resource.Error(
                    ArrayStringDecoder.decode(byteArrayOf(), 235), empty
                )
            }
        }
    }
}
