/*
 * Builds fragment streams for tabs. FragmentLoader only holds its constructor values and reads the
 * current message config, and its createFragment returns a stream that fails on subscription.
 * LoaderConfig does the real work: it finds a news module through ARouter, opens it with ids from
 * its SummaryFormatter, builds a news item, attaches it to the lifecycle owner, and returns the
 * item's fragment stream. All of this runs when loadFragment is called, not when the result is
 * subscribed.
 */
package app.route.fragment

import ads.settings.AdSettings
import ads.settings.SummaryFormatter
import ads.settings.TabSettings
import android.app.Application
import androidx.fragment.app.Fragment
import app.config.store.ConfigStore
import com.common.base.core.di.holder.ComponentHolder
import com.base.app.core.util.log.Logs
import app.debug.cache.CacheFlagManager
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.ttnews.ToutiaoNews
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableError

class FragmentLoader(
    val params: TabSettings.TabEntry?,
    val appInfo: LifecycleOwner,
    val applyTransform: Boolean,
    val routeName: Boolean,
    val useCache: Boolean = false,
    val keepAlive: Boolean = false
) {
    /**
     * Read from ConfigStore on each access and never cached; null when there is no config or it
     * has no msgConfig.
     */
    val container: AdSettings? get() {
        return ConfigStore.getConfig()?.msgConfig
    }

    // 始终返回异常 Observable
    fun createFragment(settings: AdSettings?, force: Boolean): Observable<Fragment> {
        // One exception instance is captured, so every subscriber gets the same object; the
        // message ends with routeName rendered as true or false.
        val errorSupplier = Functions.justSupplier<Throwable>(
            IllegalStateException(
                o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 122) + routeName
            )
        )
        return ObservableError<Fragment>(errorSupplier)
    }

    class LoaderConfig(
        val routeParams: LifecycleOwner,
        val appContext: SummaryFormatter,
        val forceRefresh: Boolean
    ) {
        fun loadFragment(): Observable<Fragment> {
            Logs.tag(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 35))
                .log(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 103) + this.appContext)
            // The as? cast gives null both when nothing is registered for the path and when the
            // result is another type.
            val toutiaoNews = ARouter.getInstance()
                .build(oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 147))
                .navigation() as? ToutiaoNews

            // 若没有头条模块，则返回异常 Observable
            if (toutiaoNews == null) {
                val errorSupplier = Functions.justSupplier<Throwable>(
                    IllegalStateException(
                        oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 242)
                    )
                )
                return ObservableError<Fragment>(errorSupplier)
            }
            val application: Application = ComponentHolder.baseAppComponent.application()
            // Missing info fields become empty strings, so openNews never receives null here.
            val partnerId = appContext.info.code ?: ""
            val secureKey = appContext.info.appKey ?: ""
            val appId = appContext.info.appId ?: ""

            val cacheFlag = CacheFlagManager.isCacheFlagSet()

            // 初始化新闻模块
            toutiaoNews.openNews(application, partnerId, secureKey, appId, cacheFlag)
            // Six info fields are passed in this fixed order, with the same null-to-empty rule.
            val newsItem =
                toutiaoNews.getNewsItem(
                    (appContext.info.listMsg ?: ""), (appContext.info.s1Value ?: ""),
                    (appContext.info.t1Value ?: ""), (appContext.info.videoBack ?: ""),
                    (appContext.info.videoBase ?: ""), (appContext.info.relatedMsg ?: "")
                )
            // Attaches to the lifecycle owner before the fragment source is taken.
            newsItem.attachFragment(this.routeParams)
            var source: Observable<Fragment> = newsItem.getFragmentSource() as Observable<Fragment>
            // When forceRefresh is true, each emitted fragment is replaced by what getNewsFragment
            // returns for it; when false, the source is returned unchanged.
            if (this.forceRefresh) {
                source =
                    source.map { fragment -> toutiaoNews.getNewsFragment(fragment) }
            }
            return source
        }
    }


}
