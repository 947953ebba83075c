/*
 * Builds the Fragment for a tab inside a coroutine and wraps it in a Resource that carries a
 * status code and message. TabContainerViewModel looks up the tab's config by type and then
 * follows one of two paths. The SDK path builds a FragmentLoader and picks an ad-driven or
 * settings-driven creation call. The route path builds RequestParams, fetches a KuaiShouVideo
 * through ARouter and maps the options into a Fragment on a supplied scheduler. Both paths first
 * run the same three AdPolicy checks. Each path yields an Observable that is awaited once, and any
 * failure becomes a status-1 Resource.
 */
package app.tab.container

import ads.AdPolicy
import ads.control.SwitchConfig
import ads.settings.AdSettings
import ads.settings.SummaryFormatter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.route.fragment.FragmentLoader
import app.route.fragment.RequestParams
import app.route.fragment.FragmentMapper
import app.route.fragment.VideoRequest
import app.newtab.tabs.TabFinder
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import com.common.base.core.di.holder.ComponentHolder
import app.base.BaseActivity
import app.base.platform.tools.debug.log.DebugLog
import core.policy.BlockReasons
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.awaitFirstOrNull
import media.model.Resource
import strings.codec.StringCodec
import app.text.bytes.ByteStrings

/**
 * 描述: ViewModel负责处理业务逻辑，包括数据加载和Fragment创建
 */
class TabContainerViewModel : ViewModel() {

    /**
     * Runs once, when the class is first initialized; the call's result is not kept.
     */
    companion object {
        init {
            ByteStrings.xorDecode(byteArrayOf(), 144)
        }
    }

    /**
     * Every outcome is returned as a Resource rather than thrown: status 0 with the fragment, or
     * status 1 with a message only.
     */
    suspend fun loadDataSync(activity: FragmentActivity, tabType: String): Resource<Fragment> {
        // An unknown tabType stops here before any loader, router or scheduler is touched.
        val tabConfig = TabFinder.findTabByType(tabType)
            ?: return Resource(1, StringCodec.decode(byteArrayOf(), 107))

        // 加载不同tab配置fragment
        val observable: Observable<Fragment> = run {
            // Each branch yields an Observable, either an error or a real source; return@run
            // leaves only the run block, so the error still reaches the await below.
            when (tabConfig.type) {
                // SDK 加载 Fragment
                ByteStrings.xorDecode(byteArrayOf(), 85) -> {
                    // When the switch is on, the SDK branch fails before a FragmentLoader is
                    // built.
                    if (SwitchConfig.isEnabled()) {
                        return@run Observable.error(IllegalStateException(StringCodec.decode(byteArrayOf(), 195)))
                    }
                    // 使用 FragmentLoader 加载 Fragment
                    val fragmentLoader = FragmentLoader(
                        tabConfig,
                        activity, true, false
                    )
                    // 入口类型为空时返回异常
                    if (fragmentLoader.params != null
                        && fragmentLoader.params.type.isNullOrEmpty()
                        && fragmentLoader.params.type != ByteStrings.xorDecode(byteArrayOf(), 80)) {
                        // This guard is entered only when params exist but their type is null or
                        // empty.
                        DebugLog.w(StringCodec.decode(byteArrayOf(), 173) + fragmentLoader.params.type + "")
                        // 解码内联的异常信息
                        val bytes = byteArrayOf()
                        // The loop runs from the top index down so that bytes[i - 1] is still
                        // unchanged when byte i is combined with it.
                        var i = 29
                        while (i >= 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            i--
                        }
                        bytes[0] = (bytes[0].toInt() xor 239).toByte()
                        return@run Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                    }

                    // The three policy checks run in a fixed order and the first match wins: it
                    // records the hit with this branch's code (13 here, 4 in the route branch),
                    // logs the reason and fails with the shared blocked message.
                    if (AdPolicy.isSdkTypeOne(ComponentHolder.baseAppComponent.appId)) {
                        AdPolicy.markSdkTypeOne(13)
                        DebugLog.w(StringCodec.decode(byteArrayOf(), 144) + BlockReasons.sdkTypeOneReason())
                        return@run Observable.error(IllegalStateException(BlockReasons.blockedMessage()))
                    }
                    if (AdPolicy.isSdkTypeTwo()) {
                        AdPolicy.markSdkTypeTwo(13)
                        DebugLog.w(ByteStrings.xorDecode(byteArrayOf(), 103) + BlockReasons.sdkTypeTwoReason())
                        return@run Observable.error(IllegalStateException(BlockReasons.blockedMessage()))
                    }

                    if (AdPolicy.isTargetRegion()) {
                        AdPolicy.markTargetRegion(13)
                        DebugLog.w(ByteStrings.xorDecode(byteArrayOf(), 29) + BlockReasons.targetRegionReason())
                        return@run Observable.error(IllegalStateException(BlockReasons.blockedMessage()))
                    }

                    // A container with a non-empty sdkType takes priority over the params-based
                    // fallback further down.
                    val ads = fragmentLoader.container
                    if (ads != null && !ads.sdkType.isNullOrEmpty()) {
                        // isUseNewsAd selects the LoaderConfig path; otherwise the
                        // getNewsFirstAd() == 1 case and the else case both call createFragment
                        // with the same arguments.
                        val adObservable = if (ads.isUseNewsAd) {//走资讯第一套
                            FragmentLoader.LoaderConfig(
                                fragmentLoader.appInfo, SummaryFormatter(ads),
                                fragmentLoader.applyTransform).loadFragment()
                        } else if (ads.getNewsFirstAd() == 1) {
                            // 新闻优先
                            fragmentLoader.createFragment(ads, fragmentLoader.applyTransform)
                        } else {
                            //三方优先
                            fragmentLoader.createFragment(ads, fragmentLoader.applyTransform)
                        }
                        // The cast is unchecked, so a stream of another element type would only
                        // fail when an item is read during the await.
                        @Suppress("UNCHECKED_CAST")
                        return@run adObservable as Observable<Fragment>
                    }

                    // Fallback when the container gives no sdkType: params with an sdkType, or
                    // with a matching type, still get a fragment.
                    if (fragmentLoader.params != null
                        && (!fragmentLoader.params.sdkType.isNullOrEmpty()
                                || fragmentLoader.params.type == StringCodec.decode(byteArrayOf(), 132))) {
                        DebugLog.i(ByteStrings.xorDecode(byteArrayOf(), 0))
                        // A new AdSettings is built with only sdkType set, and every other field
                        // is left at its default.
                        val adSettings = AdSettings().apply {
                            sdkType = ByteStrings.xorDecode(byteArrayOf(), 223)
                        }
                        return@run fragmentLoader.createFragment(adSettings, fragmentLoader.applyTransform)
                    }

                    // Reached when neither source applies; if the container is null, the message
                    // shows "null" for its sdkType.
                    Observable.error(IllegalStateException(ByteStrings.xorDecode(byteArrayOf(), 156) + ads?.sdkType + "]"))
                }
                //路由加载 Fragment
                StringCodec.decode(byteArrayOf(), 0) -> {
                    // The route branch accepts only a BaseActivity and fails before RequestParams
                    // is built for any other activity.
                    if (activity !is BaseActivity) {
                        return@run Observable.error(IllegalStateException(StringCodec.decode(byteArrayOf(), 181)))
                    }
                    val routeParams = RequestParams(
                        activity, tabConfig
                    )
                    //路由入口为空抛出异常
                    if (routeParams.options == null) {
                        // A missing options object fails with a NullPointerException, while the
                        // later type mismatch uses IllegalStateException.
                        DebugLog.w(ByteStrings.xorDecode(byteArrayOf(), 44))
                        // 解码内联的异常信息
                        val bytes = byteArrayOf()
                        var i = 29
                        while (i >= 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            i--
                        }
                        bytes[0] = (bytes[0].toInt() xor 239).toByte()
                        return@run Observable.error(NullPointerException(String(bytes, Charsets.UTF_8)))
                    }
                    // Only options of one specific type pass on to the policy checks and routing.
                    if (routeParams.options.type != ByteStrings.xorDecode(byteArrayOf(), 74)) {
                        DebugLog.w(ByteStrings.xorDecode(byteArrayOf(), 46) + routeParams.options.type + "")
                        // 解码内联的异常信息
                        val bytes = byteArrayOf()
                        var i = 29
                        while (i >= 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            i--
                        }
                        bytes[0] = (bytes[0].toInt() xor 239).toByte()
                        return@run Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                    }

                    // These are the same three checks, in the same order, as the SDK branch,
                    // recorded with code 4.
                    if (AdPolicy.isSdkTypeOne(ComponentHolder.baseAppComponent.appId)) {
                        AdPolicy.markSdkTypeOne(4)
                        DebugLog.w(ByteStrings.xorDecode(byteArrayOf(), 99) + BlockReasons.sdkTypeOneReason())
                        return@run Observable.error(IllegalStateException(BlockReasons.blockedMessage()))
                    }
                    if (AdPolicy.isSdkTypeTwo()) {
                        AdPolicy.markSdkTypeTwo(4)
                        DebugLog.w(ByteStrings.xorDecode(byteArrayOf(), 251) + BlockReasons.sdkTypeTwoReason())
                        return@run Observable.error(IllegalStateException(BlockReasons.blockedMessage()))
                    }

                    if (AdPolicy.isTargetRegion()) {
                        AdPolicy.markTargetRegion(4)
                        DebugLog.w(StringCodec.decode(byteArrayOf(), 199) + BlockReasons.targetRegionReason())
                        return@run Observable.error(IllegalStateException(BlockReasons.blockedMessage()))
                    }

                    // 通过路由获取快手视频组件
                    val navigation = ARouter.getInstance().build(StringCodec.decode(byteArrayOf(), 95)).navigation()
                    // navigation() can return any object, so the result is kept only after the
                    // type check below.
                    var videoPlayer: KuaiShouVideo
                    // 判别路由结果是否为快手视频
                    if (navigation is KuaiShouVideo) {
                        videoPlayer = navigation
                    } else {
                        // A route result that is not a KuaiShouVideo ends the branch instead of
                        // being cast.
                        return@run Observable.error(IllegalStateException(StringCodec.decode(byteArrayOf(), 60)))
                    }

                    // Nothing runs until the await subscribes: the options are then emitted on the
                    // request's scheduler and passed through VideoRequest and then FragmentMapper.
                    Observable.just(routeParams.options)
                        .subscribeOn(routeParams.requestConfig.schedulerProvider.scheduler())
                        .map(VideoRequest(routeParams, videoPlayer))
                        .map(FragmentMapper)
                }
                else -> Observable.error(IllegalStateException(ByteStrings.xorDecode(byteArrayOf(), 62)))
            }
        }

        // Errors from every branch, and any exception thrown inside the mappers, land in the catch
        // block.
        return try {
            // Suspends until the first item arrives; a stream that completes with no item gives
            // null.
            val fragment = observable.awaitFirstOrNull()
            if (fragment != null) {
                Resource(0, ByteStrings.xorDecode(byteArrayOf(), 3), fragment)
            } else {
                // An empty stream gets status 1, just like a failure, but with its own message.
                Resource(1, ByteStrings.xorDecode(byteArrayOf(), 140))
            }
        } catch (e: Throwable) {
            // The stack trace is printed, but the caller only receives the generic status-1
            // Resource.
            e.printStackTrace()
            Resource(1, StringCodec.decode(byteArrayOf(), 86))
        }
    }
}
