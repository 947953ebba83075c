package app.compat

import app.activity.tracker.storage.AppHolder
import app.alive.work.AliveStartCallback
import app.news.ui.NewsRouterCallback
import app.base.component.ComponentHolder
import app.init2.AppInitCallback
import app.image.loader.glide.ImageLoaderCallback
import app.init3.AppInitializer
import app.logging.AppLogger
import app.logging2.XlogLogger
import app.startup.AppLifecycleCallback
import com.alibaba.android.arouter.launcher.ARouter
import core.app.base.AppBase
import lib.core.base.runtime.AppCore
import lib.sdk.startup.core.boot.SdkBootstrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppStartTest {

    @Test
    fun manifestCallbacksRunHighestPriorityFirst() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CompatAppBase)
        val callbacks = (app as AppBase).appCallbacks()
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
        assertTrue(ComponentHolder.componentProvider.manager is app.sdk.config.impl.SdkManager)
        assertTrue(SdkBootstrap.registered)
        ARouter.getInstance() // set up by the start; throws when ARouter.init has not run
    }
}
