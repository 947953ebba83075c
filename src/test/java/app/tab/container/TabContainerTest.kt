/*
 * Tests the tab container, a fragment that fills its content area from a router, from the server
 * config or from a video SDK, and the view model that decides whether an SDK tab may load. Each
 * test sets AppHolder and builds a bare activity. tearDown restores the config and clears the
 * router, the blocked app ids and the switch, because all of them are shared singletons. useConfig
 * feeds JSON through Gson into AppConfigManager as if the server had sent it. The last two tests
 * drive the RxJava chain that asks the SDK for a page and turns its supplier into a fragment.
 */
package app.tab.container

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ads.AdPolicy
import ads.control.SwitchConfig
import ads.settings.TabSettings
import app.activity.tracker.storage.AppHolder
import app.base.BaseActivity
import app.config.store.ServerConfig
import app.databinding.TabContainerBinding
import app.download.model.DownloadInfo
import app.fragments.FragmentRouter
import app.fragments.FragmentRouterApi
import app.network.api.AppConfigManager
import app.network.model.ApiResponse
import app.route.fragment.FragmentMapper
import app.route.fragment.RequestParams
import app.route.fragment.VideoRequest
import app.ui.fragment.supplier.FragmentSupplier
import com.common.base.core.di.holder.ComponentHolder
import com.google.gson.Gson
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.runBlocking
import media.model.ActionCallback
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabContainerTest {

    /** A tab of the container; the route tab's id is a hidden string, empty here as the decoder leaves it. */
    class Tab : BaseTabFragment() {
        var id = ""
        override fun getTabId(): String = id
    }

    /**
     * A BaseActivity whose setup steps all do nothing. It serves only as the context handed to the
     * video SDK.
     */
    class Host : BaseActivity() {
        override fun setupBinding() = Unit
        override fun initView(savedInstanceState: Bundle?) = Unit
        override fun initData() = Unit
        override fun initObserver() = Unit
    }

    /**
     * The config holder is shared across tests, so its value is saved here and put back in
     * tearDown.
     */
    private var previousConfig: ApiResponse<ServerConfig>? = null
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        previousConfig = AppConfigManager.apiHolder.value
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        AppConfigManager.apiHolder.value = previousConfig
        FragmentRouter.getInstance().value = null
        AdPolicy.blockedAppIds.clear()
        SwitchConfig.enabled = false
    }

    /**
     * Parses the JSON into a ServerConfig and wraps it in an ApiResponse, so code reading
     * apiHolder sees an ordinary response.
     */
    private fun useConfig(json: JSONObject) {
        val response = ApiResponse<ServerConfig>()
        response.data = Gson().fromJson(json.toString(), ServerConfig::class.java)
        AppConfigManager.apiHolder.update(response)
    }

    /** The SDK tab of the config: its type is the hidden string the container compares, empty here. */
    private fun sdkTabConfig() = JSONObject()
        .put("c", JSONObject().put("tab1", JSONObject().put("type", "").put("sdkType", "")))
        .put("msgCfg", JSONObject().put("sdkType", "ks").put("useNewsAd", "0"))

    /**
     * Drains the main looper so work the tab posted there runs before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun routeTabShowsTheFragmentTheRouterMakes() {
        val page = Fragment()
        val names = mutableListOf<String>()
        // The router records each name it is asked for, always returns the same page and reports
        // itself available.
        FragmentRouter.getInstance().value = object : FragmentRouterApi {
            override fun createFragment(id: Int, name: String): Fragment? = page.also { names.add(name) }
            override fun queryAvailable(callback: ActionCallback<Boolean>) = callback.accept(true)
        }
        val tab = Tab()
        // commitNow adds the tab at once, and idle then lets its content load finish.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()

        val binding = tab.binding as TabContainerBinding
        // The router is asked exactly once. Its page becomes a child of the tab inside
        // contentContainer, and both the loading and lazy views are hidden.
        assertEquals(1, names.size)
        assertSame(tab, page.parentFragment)
        assertEquals(binding.contentContainer.id, page.id)
        assertEquals(View.GONE, binding.loadingView.visibility)
        assertEquals(View.GONE, binding.lazyView.visibility)
    }

    @Test
    fun tabWithoutRouterOrConfigShowsItsMessage() {
        // With an empty config and no router the tab has nothing to show: the empty view appears
        // and the content area stays empty.
        useConfig(JSONObject())
        val tab = Tab().apply { id = "news" }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()

        val binding = tab.binding as TabContainerBinding
        assertEquals(View.GONE, binding.loadingView.visibility)
        assertEquals(View.VISIBLE, binding.emptyView.visibility)
        assertEquals(0, binding.contentContainer.childCount)
    }

    @Test
    fun switchStopsTheSdkTabBeforeTheGates() {
        useConfig(sdkTabConfig())
        SwitchConfig.enabled = true
        // The app id is blocked too, so if the marks for that gate stay the same, only the switch
        // can have stopped the load.
        AdPolicy.blockedAppIds.add(ComponentHolder.baseAppComponent.appId)
        // The codes marked for the app-id gate are read before the load, to compare with
        // afterwards.
        val before = AdPolicy.marked(AdPolicy.Gate.APP_ID)

        val result = runBlocking { TabContainerViewModel().loadDataSync(activity, "") }

        // Status 1 is the refusal, and the unchanged marks show that the switch stopped the load
        // before the app-id gate was reached.
        assertEquals(1, result.status)
        assertEquals(before, AdPolicy.marked(AdPolicy.Gate.APP_ID))
    }

    @Test
    fun blockedAppIdStopsTheSdkTabAndMarksItsCode() {
        useConfig(sdkTabConfig())
        AdPolicy.blockedAppIds.add(ComponentHolder.baseAppComponent.appId)

        // Without the switch, the blocked app id stops the load: the status is 1, there is no
        // data, and code 13 is marked for that gate.
        val result = runBlocking { TabContainerViewModel().loadDataSync(activity, "") }

        assertEquals(1, result.status)
        assertNull(result.data)
        assertTrue(AdPolicy.marked(AdPolicy.Gate.APP_ID).contains(13))
    }

    @Test
    fun routeTabAsksKuaiShouWithTheTabsIdsAndShowsItsFragment() {
        // Gson fills the entry from these keys, and its three ids are expected to come back as the
        // DownloadInfo the SDK is asked with.
        val entry = Gson().fromJson(
            JSONObject().put("type", "ks").put("sdkAppid", "app-1").put("sdkCode", "code-2")
                .put("promoteld", "pos-3").toString(), TabSettings.TabEntry::class.java
        )
        // The host is created but not set up, because it only needs to be the context passed
        // through.
        val host = Robolectric.buildActivity(Host::class.java).get()
        val page = Fragment()
        val asked = mutableListOf<DownloadInfo>()
        val video = object : KuaiShouVideo {
            override fun init(context: android.content.Context?) = Unit
            // The fake checks that it receives the host as its context and records each item it is
            // asked for.
            override fun getVideoView(context: android.content.Context, item: DownloadInfo): FragmentSupplier? {
                assertSame(host, context)
                asked.add(item)
                return object : FragmentSupplier {
                    override fun createFragment(): Fragment = page
                }
            }
        }

        // VideoRequest turns the entry into the SDK's fragment supplier, FragmentMapper turns the
        // supplier into a fragment, and blockingFirst runs the chain on this thread.
        val fragment = Observable.just(entry)
            .map(VideoRequest(RequestParams(host, entry), video))
            .map(FragmentMapper)
            .blockingFirst()

        assertSame(page, fragment)
        // The ids reach the SDK in this order: app id, code, position.
        assertEquals(listOf(DownloadInfo("app-1", "code-2", "pos-3")), asked)
    }

    @Test
    fun kuaiShouFailureReachesTheSubscriberWithItsCause() {
        val entry = TabSettings.TabEntry()
        val host = Robolectric.buildActivity(Host::class.java).get()
        val failure = IllegalStateException("no sdk")
        val video = object : KuaiShouVideo {
            override fun init(context: android.content.Context?) = Unit
            // The SDK call throws, and the chain turns that into an error event.
            override fun getVideoView(context: android.content.Context, item: DownloadInfo): FragmentSupplier? =
                throw failure
        }

        val errors = mutableListOf<Throwable>()
        Observable.just(entry)
            .map(VideoRequest(RequestParams(host, entry), video))
            .map(FragmentMapper)
            .subscribe({}, { errors.add(it) })
        val error = errors.single()

        // The error arrives as a RuntimeException with the SDK's exception as its cause.
        assertTrue(error is RuntimeException)
        assertSame(failure, error.cause)
    }
}
