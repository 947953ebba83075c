/*
 * Keeps the search page's hot-word list and exposes its first entry as a Resource state.
 * fetchHotwords reads a cached JSON list and calls the service only when the cache is missing or
 * more than an hour off the clock. Non-empty service results are written back to the cache, and
 * the old cache is used when the service returns nothing or fails. openSearchResult publishes the
 * keyword, then, on a FragmentHost, reports it and opens SearchResultFragment.
 */
package app.search.viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.framework.core.cache.store.HotwordsCacheHolder
import app.base.framework.core.log.tag.LogFactory
import app.base.framework.core.log.tag.LogFactory.HotwordSource
import app.base.framework.core.ui.data.Resource
import app.base.framework.core.ui.data.ResourceLiveData
import app.base.framework.core.ui.page.PageHost
import app.ui.base.mvvm.BaseViewModel
import app.search.viewmodel.api.HotwordDto
import app.search.viewmodel.api.InternalApi
import app.debug.cache.EventDispatcher
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import retrofit2.await
import common.util.json.GsonUtil
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.Pair
import androidx.lifecycle.MutableLiveData
import o000Oo0O.oO0OooOO.o0o000oO
import shell.ui.page.FragmentHost

class SearchViewModel : BaseViewModel() {
    /**
     * Source for hotwordState; anything set here is reduced to its first word below.
     */
    val hotwords = ResourceLiveData<List<Hotword>>()

    // 热词流
    val hotwordState: LiveData<Resource<Hotword>> = hotwords.map { resource ->
        when {
            // A null resource becomes an Error with an empty Hotword placeholder, so observers
            // never receive null.
            resource == null -> Resource.Error("", Hotword())
            // A successful but empty list does not match here and falls to the else branch, so an
            // empty result shows as an Error.
            resource.isSuccess() && !resource.data.isNullOrEmpty() -> Resource.Success(resource.data!!.first())
            resource.isLoading() -> Resource.Loading(Hotword())
            else -> Resource.Error("", Hotword())
        }
    }

    /**
     * Last submitted keyword; openSearchResult sets it with setValue, so that call must run on the
     * main thread.
     */
    val searchEvent = MutableLiveData<CharSequence>()

    fun createHotwordSource(): HotwordSource {
        return LogFactory.create(oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 114))
    }

    /** Loads the hot words into [hotwords]: cached ones while they are fresh, else from the service. */
    fun loadHotwords() = viewModelScope.launch { LoadSearchResults(this@SearchViewModel).load() }

    suspend fun fetchHotwords(): List<Hotword> {
        val cacheKey = o0o000oO.oOOOO00O(byteArrayOf(), 231)
        val cached = HotwordsCacheHolder.value.read(cacheKey)
        // The first value is the parsed cache, or null when absent; the second says whether to
        // refetch, and a missing cache always counts as expired.
        val cachePair: Pair<List<HotwordDto>?, Boolean> = if (cached != null) {
            // 缓存超过一小时视为过期，需要重新请求
            val expired = Math.abs(System.currentTimeMillis() - cached.updateTime) > TimeUnit.HOURS.toMillis(1L)
            // Because of abs, a timestamp over an hour ahead also expires; a 90-minute-old entry
            // gives 5,400,000 ms > 3,600,000 ms, and its parsed list is kept for fallback.
            Pair(GsonUtil.fromJsonList(cached.value, HotwordDto::class.java), expired)
        } else {
            Pair(null, true)
        }

        var hotwordList = cachePair.first
        // A fresh cache is returned without any network call.
        if (cachePair.second) {
            hotwordList = try {
                val response = InternalApi.service.fetchHotwords().await()
                val list = response.data?.list

                if (list.isNullOrEmpty()) {
                    createHotwordSource().message(oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 17))
                    emptyList<HotwordDto>()
                } else {
                    // The cache write is launched separately, so the return does not wait for it,
                    // and only non-empty lists are written.
                    viewModelScope.launch {
                        HotwordsCacheHolder.value.write(cacheKey, GsonUtil.gson().toJson(list))
                    }
                    list
                }
            } catch (e: Exception) {
                // Any failure is logged and becomes an empty list, which triggers the cache
                // fallback below.
                createHotwordSource().error(e, o0o000oO.oOOOO00O(byteArrayOf(), 235))
                emptyList<HotwordDto>()
            }
            // 接口没有热词时回退到缓存
            if (hotwordList.isNullOrEmpty()) {
                hotwordList = cachePair.first
            }
        }
        // A null list, from no cache and a failed fetch, yields an empty result.
        return hotwordList?.map { Hotword(it.value()) } ?: emptyList()
    }

    fun openSearchResult(keyword: String, context: PageHost) {
        searchEvent.setValue(keyword)
        // A host that is not a FragmentHost only gets searchEvent updated, with no report or
        // navigation.
        val host = context as? FragmentHost
        if (host != null) {
            // The substitute for an empty keyword goes only into the report; the bundle below
            // still carries the raw keyword.
            val key = if (keyword.isEmpty()) {
                o0o000oO.oOOOO00O(byteArrayOf(), 136)
            } else {
                keyword
            }
            // 上报搜索关键字
            val params = HashMap<String, String>()
            params.put(oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 68), key)
            EventDispatcher.onEvent(oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 210), params)
            params.clear()
            // 打开搜索结果
            val bundle = Bundle()
            bundle.putString(o0o000oO.oOOOO00O(byteArrayOf(), 41), keyword)
            val fragment: Fragment = SearchResultFragment()
            fragment.arguments = bundle
            host.showFragment(fragment)
        }
    }
}
