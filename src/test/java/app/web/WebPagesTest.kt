package app.web

import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import app.activity.tracker.storage.AppHolder
import app.base.core.route.GlobalRouter
import app.common.core.kit.ui.store.ExtraStore
import app.debug.cache.EventDispatcher
import app.nav.core.AnalyticsSink
import app.ui.container.FragmentContainerActivity
import app.web.bridge.Router
import com.android.xpictsouf.tbctssquare.R
import com.libVigame.draw.WbWebDraw
import com.tz.gg.pipe.web.WebToolBarFragment
import ad.model.AdStatusResult
import app.ad.action.AdLoader
import app.ad.action.AdRequestHandler
import app.ad.action.display.AdContainer
import app.ad.action.display.SceneItem
import app.ad.slot.AdSlot
import media.model.ActionCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.text.StringDecoder

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        AdLoader.getInstance().value = null
        ExtraStore.getInstance().put("Contain:Fragment", null)
        GlobalRouter.instance = null
    }

    @Test
    fun webDrawPagePlacesAndClearsItsAdFrameReportsEventsAndCloses() {
        val activity = Robolectric.buildActivity(WebDrawActivity::class.java).setup().get()
        val host = activity.findViewById<FrameLayout>(R.id.f1z)!!
        val page = host.getChildAt(0) as WebView
        val bridge = shadowOf(page).getJavascriptInterface(WbWebDraw.JS_NAME) as WbWebDraw.JsBridge

        // the ad layer: it records what it is asked to show and answers nothing
        val asked = mutableListOf<Pair<String, AdContainer>>()
        AdLoader.getInstance().value = object : AdRequestHandler {
            override fun loadAd(placementId: String, callback: ActionCallback<AdStatusResult<AdSlot>>) = false
            override fun fetchAd(adSlot: AdSlot, container: AdContainer, callback: ActionCallback<AdStatusResult<AdSlot>>): SceneItem? {
                asked.add(adSlot.placementId to container)
                return null
            }
            override fun getAdCount(placementId: String) = 0
        }

        // the page asks for an ad at its slot: one card is put over the page and the slot's ad is
        // asked for in it
        bridge.place("slot", 300, 150, 10, 20)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page.childCount)
        assertEquals(listOf("slot"), asked.map { it.first })

        // asking again replaces the card; a size of nothing clears the page's cards
        bridge.place("slot", 200, 100, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page.childCount)
        bridge.place("slot", 0, 0, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, page.childCount)

        // a full-screen ad the page asks for is asked of the ad layer over the whole page
        bridge.show("video")
        assertEquals("video", asked.last().first)

        // with no ad config there is no ad of any kind
        assertFalse(bridge.has("video"))

        // the page's events go to the analytics with their parameters
        val events = mutableListOf<Pair<String, Map<String, String>>>()
        EventDispatcher.addListener(object : AnalyticsSink {
            override fun report(reportName: String) {}
            override fun reportEvent(eventName: String, params: Map<String, String>) {
                events.add(eventName to params)
            }
        })
        bridge.event("page_open", "{\"from\":\"test\"}")
        bridge.event("", "{}")
        assertEquals(listOf("page_open" to mapOf("from" to "test")), events)

        bridge.close()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun toolbarPageShowsTheTitleItWasHandedAndClosesFromItsButton() {
        val router = GlobalRouter()
        GlobalRouter.instance = router
        router.addRouteForcibly(StringDecoder.decode(byteArrayOf(), 254), Router.RouteParams("http://localhost/", "Title of the page"))
        ExtraStore.getInstance().put("Contain:Fragment", WebToolBarFragment())

        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals("Title of the page", toolbar.title)
        // read, not taken: the web page beside the toolbar still finds its parameters
        assertTrue(router.get(StringDecoder.decode(byteArrayOf(), 254)) is Router.RouteParams)

        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is ImageButton }
            .performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun toolbarPageWithoutParametersKeepsAnEmptyTitle() {
        GlobalRouter.instance = GlobalRouter()
        ExtraStore.getInstance().put("Contain:Fragment", WebToolBarFragment())
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        assertTrue(toolbar.title.isNullOrEmpty())
        assertFalse(activity.isFinishing)
    }
}
