/*
 * Checks the app's start through the manifest Application. The AppBase callbacks run in a fixed
 * priority order, and the first callback sets up AppCore, AppHolder, the logger, the component
 * provider, SdkBootstrap and ARouter. After that, ARouter finds the app's provider by class and a
 * page by route, and the search result page reads its key from its arguments once it is attached.
 */
package app.compat

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.activity.tracker.storage.AppHolder
import app.alive.work.AliveStartCallback
import app.news.ui.NewsRouterCallback
import app.base.component.ComponentHolder
import app.init2.AppInitCallback
import app.image.loader.glide.ImageLoaderCallback
import app.init3.AppInitializer
import app.logging.AppLogger
import app.logging2.XlogLogger
import app.scenes.ScenesInitProvider
import app.startup.AppLifecycleCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.kl.KL
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import core.app.base.AppBase
import lib.core.base.runtime.AppCore
import lib.sdk.startup.core.boot.SdkBootstrap
import o000Oo0O.oO0OooOO.o0o000oO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppStartTest {

    @Test
    fun manifestCallbacksRunHighestPriorityFirst() {
        // Getting the application runs the manifest Application's start, callbacks included.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CompatAppBase)
        val callbacks = (app as AppBase).appCallbacks()
        // The list order is the run order: highest priority first, with AppInitializer before
        // everything else.
        assertEquals(
            listOf(
                AppInitializer::class.java, AppLifecycleCallback::class.java, AppInitCallback::class.java,
                ImageLoaderCallback::class.java, AliveStartCallback::class.java, NewsRouterCallback::class.java,
            ),
            callbacks.map { it.javaClass },
        )
        // What the first callback did in attachBaseContext and onCreate.
        assertSame(app, AppCore.getInstance().application)
        assertSame(app, AppHolder.application)
        assertTrue(AppCore.getInstance().initialized)
        assertTrue(AppLogger.getInstance().value is XlogLogger)
        // The provider's manager is the app's SdkManager implementation, named fully because
        // another SdkManager exists.
        assertTrue(ComponentHolder.componentProvider.manager is app.sdk.config.impl.SdkManager)
        assertTrue(SdkBootstrap.registered)
        ARouter.getInstance() // set up by the start; throws when ARouter.init has not run
    }

    @Test
    fun afterTheStartARouterFindsTheAppsProvidersAndInjectsItsPages() {
        // Makes sure the start has run before ARouter is used.
        RuntimeEnvironment.getApplication()
        // the app's provider table, found by the provider's class
        assertTrue(ARouter.getInstance().navigation(KL::class.java) is ScenesInitProvider)

        // the search result page, found by its route, gets its key the way the search hands it on
        val key = Bundle().apply { putString(o0o000oO.oOOOO00O(byteArrayOf(), 41), "weather") }
        // The route gives a new SearchResultFragment holding the bundle as its arguments.
        val page = ARouter.getInstance().build("/dazibao/search/result").with(key).navigation() as SearchResultFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The key is read when the fragment is created, so it has to be attached to a live
        // activity first.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("weather", page.searchKey)
    }
}
