/*
 * Checks the objects HandlerFactory builds for one RemoteConfig.RouteRule, and the fragments the
 * flow factories make from it, inside a FragmentActivity with a container view. setUp registers an
 * AnalyticsSink that keeps each event's params and installs an ad SDK config that maps the rule's
 * slot to an ad position. It also publishes those positions to AdRegistry, swaps in a server
 * config with one parameter and sets the ad loader. The flow's close calls are counted through
 * flowCallback, and tearDown puts back the server config that was in place before the test.
 */
package app.flow.handler

import ad.config.helper.collectPositions
import ads.settings.RemoteConfig
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ad.action.AdLoader
import app.ad.action.AdRegistry
import app.ad.flow.fragment.click.AdFragmentFactory
import app.ad.flow.fragment.click.PlaqueFragmentFactory
import app.ad.flow.ui.FlowAdLoader
import app.config.store.ServerConfig
import app.debug.cache.EventDispatcher
import app.nav.core.AnalyticsSink
import app.nav.core.callback.FlowCallback
import app.network.api.AppConfigManager
import app.network.model.ApiResponse
import app.popup.scenes.PopupSceneArgs
import app.scene.splash.fragment.FlowAdFragmentFactory
import app.scene.splash.fragment.SplashFragment
import app.sdk.ad.param.callback.SdkADParamCallback
import app.view.fragment.ViewConfig
import app.view.fragment2.AnimFragmentLoader
import com.android.xpictsouf.tbctssquare.R
import com.google.gson.Gson
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.config.ADConfig
import media.model.Resource
import o000Oo0O.oO0OooOO.o0o000oO
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The flow's handlers as [HandlerFactory] picks them by route, and the pages they make. */
@RunWith(RobolectricTestRunner::class)
class FlowHandlersTest {

    private lateinit var activity: FragmentActivity
    /**
     * The server config found before setUp replaces it, put back in tearDown.
     */
    private var previousConfig: ApiResponse<ServerConfig>? = null
    private var closes = 0
    /**
     * Counts close calls, so a test can see whether a factory ended the flow.
     */
    private val flowCallback = object : FlowCallback {
        override fun close() {
            closes++
        }
    }

    // The route names, ad positions and event names are hidden strings, read here the same way.
    private val rule = RemoteConfig.RouteRule()

    /**
     * Each call builds a new request for the same rule with scene "bat"; the tests compare values
     * taken from separate instances.
     */
    private fun request() = HandlerFactory.FlowRequest(rule = rule, scene = "bat", flag = true)

    @Before
    fun setUp() {
        // events lives in the companion object and outlives each test instance, so it is cleared
        // first.
        events.clear()
        EventDispatcher.addListener(sink)
        // The ad SDK's config names the flow's ad position; the start hands the front door its
        // handler and lets ads show (see AdLoadingTest).
        val config = ADConfig()
        config.oo000oO_3.add(ADConfig.o00o0o(rule.slot, "", "pos-flow"))
        ADConfig.setCurrent(config)
        // The registry gets the positions collected from the same SDK config, so both see the same
        // slot.
        AdRegistry.instance.configState.update(Resource(0, "", config.oo000oO_3.collectPositions()))
        previousConfig = AppConfigManager.apiHolder.value
        val params = JSONObject().put(o0o000oO.oOOOO00O(byteArrayOf(), 212), "1")
        val response = ApiResponse<ServerConfig>()
        response.data = Gson().fromJson(JSONObject().put("params", params).toString(), ServerConfig::class.java)
        AppConfigManager.apiHolder.update(response)
        ADManager.getInstance().setADParamCallback(SdkADParamCallback())
        AdLoader.instance.value = ad.sdk.session.AdLoader()
        // The activity's content becomes one FrameLayout with id R.id.container, the view that
        // show() adds fragments to.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.container })
    }

    @After
    fun tearDown() {
        AppConfigManager.apiHolder.value = previousConfig
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * commitNow attaches the fragment at once, and the idle runs whatever it posted to the main
     * looper.
     */
    private fun show(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().add(R.id.container, fragment).commitNow()
        idle()
    }

    @Test
    fun aRouteGetsItsHandlerAndARouteNoHandlerKnowsGetsNone() {
        // every hidden route name reads as the same text here, so the first branch picks
        val handler = HandlerFactory.createHandler(request())
        assertTrue(handler is FlowAdLoader)
        assertTrue(request().enabled)
        // The flow path's from is the request's scene.
        assertEquals("bat", request().toFlowPath().from)
        // a flow path handed on in a bundle comes back through serialization and still answers
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(request().toFlowPath()) }.toByteArray()
        val restored = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as FlowPath
        assertEquals(request().toFlowPath().getFlowKey(), restored.getFlowKey())
        assertEquals(request().toFlowPath().getStepPath(1), restored.getStepPath(1))

        // A plain Fragment is enough, since only the config's gravity, visibility and left margin
        // are read after configure.
        val viewConfig = ViewConfig(activity, Fragment())
        handler!!.configure(viewConfig)
        assertEquals(Gravity.CENTER, viewConfig.gravity)
        assertTrue(viewConfig.visible)
        assertTrue(viewConfig.marginLeft > 0)

        // A route name that HandlerFactory does not match gives null rather than a handler.
        val unknown = RemoteConfig.RouteRule().apply { routeName = "unknown" }
        assertNull(HandlerFactory.createHandler(HandlerFactory.FlowRequest(rule = unknown, scene = "bat")))
    }

    @Test
    fun theClickAdFactoryRefusesAnAdThatIsNotReadyClosesTheFlowAndPreloadsIt() {
        val factory = AdFragmentFactory(request())
        // Nothing is cached for the slot before the factory runs.
        assertFalse(AdLoader.instance.isAdReady(rule.slot))
        try {
            factory.createFragment(rule, flowCallback)
            fail()
        } catch (e: AdsException) {
            assertEquals(211, e.code)
        }
        // Although it threw, the factory has already closed the flow once.
        assertEquals(1, closes)
        // the opening was reported, and the preload put the ad in the cache for the next time
        assertEquals(1, events.size)
        // The preload finishes on the main looper, so the ad is ready only after idling.
        idle()
        assertTrue(AdLoader.instance.isAdReady(rule.slot))
    }

    @Test
    fun thePlaquePageGetsTheFlowsStepsAndClosesTheFlowWhenNoAdIsLeft() {
        val fragment = PlaqueFragmentFactory(request()).createFragment(rule, flowCallback) as AdPFragment
        // PopupSceneArgs arrive in the fragment's arguments under a key read through
        // o0o000oO.oOOOO00O.
        val args = fragment.requireArguments().getParcelable<PopupSceneArgs>(o0o000oO.oOOOO00O(byteArrayOf(), 69))!!
        assertEquals(100, args.style)
        assertEquals(request().toFlowPath().getFlowKey(), args.flowKey)
        assertTrue(args.enabled)

        // A result delivered through resultCallback before the page is shown does not close the
        // flow.
        fragment.resultCallback!!.accept(2)
        assertEquals(0, closes)
        // the route names no step ads: the page has none to show and the flow closes it
        show(fragment)
        assertEquals(1, closes)
    }

    @Test
    fun theAnimationLoaderNeverGivesAPage() {
        val loader = AnimFragmentLoader(request())
        try {
            // For this request the loader throws AdsException with code 63 instead of returning a
            // fragment.
            loader.createFragment(rule, flowCallback)
            fail()
        } catch (e: AdsException) {
            assertEquals(63, e.code)
        }
    }

    @Test
    fun theSplashPageGetsTheFlowAndEndsAtOnceWithoutAnAnimation() {
        // Creating the fragment leaves the activity alone; the activity starts finishing only once
        // the page is shown.
        val fragment = FlowAdFragmentFactory(request()).createFragment(rule, flowCallback) as SplashFragment
        assertNotNull(fragment.arguments)
        assertFalse(activity.isFinishing)
        show(fragment)
        // The view model's args carry the same flow key the request produces.
        assertEquals(request().toFlowPath().getFlowKey(), fragment.viewModel.args.flowKey)
        assertTrue(activity.isFinishing)
    }

    companion object {
        /**
         * Params of every event the sink receives, in order; kept here so the sink object can
         * reach it, and cleared in setUp.
         */
        val events = mutableListOf<Map<String, String>>()

        val sink = object : AnalyticsSink {
            // Plain reports are ignored; only events with params are kept.
            override fun report(reportName: String) {}

            override fun reportEvent(eventName: String, params: Map<String, String>) {
                events.add(params)
            }
        }
    }
}
