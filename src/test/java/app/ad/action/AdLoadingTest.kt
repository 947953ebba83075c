/*
 * Drives AdLoader end to end under Robolectric. setUp publishes three positions, turns on the
 * remote flag that lets ads through, installs the SDK param callback and a new session loader, and
 * gives each test an activity with a 400×600 container. Each test requests an ad, idles the main
 * looper so queued loads and shows run, and then compares the statuses the shared callback
 * collected. tearDown restores the previous remote config and clears the registry's filters, since
 * both outlive a single test.
 */
package app.ad.action

import ad.config.helper.collectPositions
import ad.model.AdStatusResult
import ad.sdk.request.AdRequest
import ad.sdk.session.status.AdWrapper
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import app.ad.cache.AdCacheManager
import app.ad.slot.AdConfigItem
import app.ad.slot.AdSlot
import app.config.store.ServerConfig
import app.network.api.AppConfigManager
import app.news.ad.AdInitHelper
import app.network.model.ApiResponse
import app.sdk.ad.param.callback.SdkADParamCallback
import app.widget.model.TaggedPair
import com.google.gson.Gson
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.config.ADConfig
import media.model.ActionCallback
import media.model.Resource
import media.model.Transform
import o000Oo0O.oO0OooOO.o0o000oO
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Loading and showing an ad through the front door, its handler, the load queue and the cache. */
@RunWith(RobolectricTestRunner::class)
class AdLoadingTest {

    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity
    private lateinit var group: FrameLayout
    /**
     * Every status the shared callback receives, in order; the assertions compare whole sequences,
     * so a repeated status would show up.
     */
    private val statuses = mutableListOf<AdStatus>()
    private val callback = ActionCallback<AdStatusResult<AdSlot>> { statuses.add(it.status) }

    /**
     * Saved so tearDown can restore the remote config this class replaces.
     */
    private var previousConfig: ApiResponse<ServerConfig>? = null

    @Before
    fun setUp() {
        // The ad SDK's config names the positions; the start hands the SDK its callback and the
        // front door its handler (AdInitializer).
        val config = ADConfig()
        config.oo000oO_3.add(ADConfig.o00o0o("feed", "", "pos-feed"))
        config.oo000oO_3.add(ADConfig.o00o0o("filtered", "", "pos-filtered"))
        // The only position whose type is video, which the reward test relies on.
        config.oo000oO_3.add(ADConfig.o00o0o("video", "video", "pos-video"))
        ADConfig.setCurrent(config)
        AdRegistry.instance.configState.update(Resource(0, "", config.oo000oO_3.collectPositions()))
        // On a fresh install the start's filter refuses every ad unless the remote config's flag
        // lets them (AppInitCallback); its key is a hidden string, read the same way.
        previousConfig = AppConfigManager.apiHolder.value
        val params = JSONObject().put(o0o000oO.oOOOO00O(byteArrayOf(), 212), "1")
        val response = ApiResponse<ServerConfig>()
        response.data = Gson().fromJson(JSONObject().put("params", params).toString(), ServerConfig::class.java)
        AppConfigManager.apiHolder.update(response)
        ADManager.getInstance().setADParamCallback(SdkADParamCallback())
        // Each test gets its own session loader in AdLoader.instance.
        AdLoader.instance.value = ad.sdk.session.AdLoader()
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = controller.get()
        group = FrameLayout(activity)
        // A fixed size, so the ad's view can be laid out, which showing waits for.
        activity.setContentView(group, ViewGroup.LayoutParams(400, 600))
    }

    @After
    fun tearDown() {
        AppConfigManager.apiHolder.value = previousConfig
        AdRegistry.registry.clear()
    }

    /**
     * Runs every task queued on the main looper, which is where loads and shows complete.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun requestGoesThroughTheQueueIntoTheCacheAndIsShown() {
        // Counted before the request, so the end of the test can tell whether closing the session
        // removed its lifecycle observer.
        val observers = (activity.lifecycle as LifecycleRegistry).observerCount
        val session = AdLoader.instance.showBanner("feed", group, activity, callback)
        assertNotNull(session)
        idle()

        // shown once the ad's view is laid out in the container
        assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END, AdStatus.SHOW_SUCCESS), statuses)
        assertEquals(1, group.childCount)
        // the loaded ad went into the cache under its position id and was taken from there
        assertFalse(ADManager.getInstance().isADReady("feed"))

        // the ad's view sits in the container layout the loader made
        (group.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        assertEquals(AdStatus.CLICK, statuses.last())

        // close only queues the work, so the looper is idled before checking the result.
        session!!.close()
        idle()
        assertEquals(AdStatus.CLOSE, statuses.last())
        assertEquals(0, group.childCount)
        // The cache is keyed by position id, not by name, so it is checked under "pos-feed".
        assertTrue(AdCacheManager.getInstance().adsByPlacement["pos-feed"].isNullOrEmpty())
        // the closed session no longer watches the page
        assertEquals(observers, (activity.lifecycle as LifecycleRegistry).observerCount)
    }

    @Test
    fun aSecondRequestWhileThePositionLoadsGetsItsAdWhenTheLoadEnds() {
        // A second container beside the first, so both requests can show at the same time.
        val other = FrameLayout(activity)
        (group.parent as ViewGroup).addView(other, 400, 600)
        val seen = mutableListOf<AdStatus>()
        AdLoader.instance.showBanner("feed", group, activity, callback)
        // Sent before idling, so it finds the position still loading and must wait for that load
        // instead of starting another.
        AdLoader.instance.showBanner("feed", other, activity) { seen.add(it.status) }
        idle()

        assertEquals(AdStatus.SHOW_SUCCESS, statuses.last())
        assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END, AdStatus.SHOW_SUCCESS), seen)
        assertEquals(1, other.childCount)
    }

    @Test
    fun aNewsAdRowBoundAgainKeepsItsAd() {
        val list = AdRequest()
        // bindAdapter with a null channel sets up the list's ad rows, and both items ask for the
        // same position.
        AdInitHelper.bindAdapter(activity, list, null)
        list.items = listOf(TaggedPair("feed", null, null), TaggedPair("feed", null, null))
        // Creates a fresh holder for a position and binds it, as a list does when it gives the row
        // a new frame.
        fun row(position: Int) = list.createViewHolder(group, list.getItemViewType(position))
            .also { list.bindViewHolder(it, position) }.itemView as FrameLayout

        // a loaded ad moves into the row's new frame, without a new load
        val first = row(0)
        idle()
        val ad = first.getChildAt(0)
        val again = row(0)
        // The first frame is left empty, because the ad view was moved and a view has only one
        // parent.
        assertEquals(0, first.childCount)
        assertSame(ad, again.getChildAt(0))
        // one bound again while it loads arrives in the new frame
        val loading = row(1)
        // Bound again before idling, so the ad is still loading when its frame changes.
        val moved = row(1)
        idle()
        assertEquals(0, loading.childCount)
        assertEquals(1, moved.childCount)
    }

    @Test
    fun aStatusReachesTheListenerOnce() {
        // a refused preload waits out its time; its error is told twice inside, handed on once
        AdRegistry.registry.add(Transform { item -> item.key == "filtered" })
        AdLoader.instance.loadAd("filtered", callback)
        // Idling past a minute lets the refused load finish waiting and report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

        assertEquals(listOf(AdStatus.ERROR), statuses)
    }

    @Test
    fun anAdThatArrivesAfterItsLoadTimedOutIsNoLateSuccess() {
        // Built without any load being asked for; 31 seconds of looper time later, its load has
        // timed out.
        val wrapper = AdWrapper(AdConfigItem("feed", "", "pos-feed"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(wrapper.isFinished())

        // A null ad handed over after the timeout leaves the wrapper with no ad.
        wrapper.showAd(null)
        assertFalse(wrapper.hasAd())
    }

    @Test
    fun destroyingThePageClosesItsAd() {
        AdLoader.instance.showBanner("feed", group, activity, callback)
        idle()
        assertEquals(AdStatus.SHOW_SUCCESS, statuses.last())
        // The size before the page ends; destroying the page must remove exactly one entry, this
        // ad's.
        val shown = SdkADParamCallback.showCallbacks.size

        // Goes through pause and stop before destroy, in the same order as a real page ending.
        controller.pause().stop().destroy()
        idle()
        assertEquals(AdStatus.CLOSE, statuses.last())
        assertEquals(shown - 1, SdkADParamCallback.showCallbacks.size)
    }

    @Test
    fun aRewardedAdThatIsShownAndClosedGivesItsReward() {
        val session = AdLoader.instance.showBanner("video", group, activity, callback)
        idle()
        assertEquals(AdStatus.SHOW_SUCCESS, statuses.last())

        session!!.close()
        idle()
        // REWARD is reported right before CLOSE.
        assertEquals(listOf(AdStatus.REWARD, AdStatus.CLOSE), statuses.takeLast(2))
    }

    @Test
    fun aFilterThatMatchesRefusesTheRequest() {
        val seen = mutableListOf<AdConfigItem>()
        // The filter records each item it is asked about, so the test can see it was consulted
        // once, for this position only.
        AdRegistry.registry.add(Transform { item -> seen.add(item); item.key == "filtered" })

        AdLoader.instance.showBanner("filtered", group, activity, callback)
        idle()

        assertEquals(listOf("filtered"), seen.map { it.key })
        assertEquals(listOf(AdStatus.ERROR), statuses)
        assertEquals(0, group.childCount)
        // Refused before any load, so nothing is ready for the position.
        assertFalse(ADManager.getInstance().isADReady("filtered"))
    }

    @Test
    fun aPlacementWithoutConfigIsAnErrorAndLoadsNothing() {
        // A name missing from the config makes loadAd return false and report ERROR at once, with
        // no idling needed.
        val handled = AdLoader.instance.loadAd("unknown", callback)
        assertFalse(handled)
        assertEquals(listOf(AdStatus.ERROR), statuses)
    }
}
