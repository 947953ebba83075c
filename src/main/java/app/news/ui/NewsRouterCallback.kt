package app.news.ui

import android.app.Application
import android.content.Context
import app.ads.launch.AdConfigObserver
import app.fragments.FragmentRouter
import app.network.api.AppConfigManager
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * At the app's start, hands the fragment router the news tab's pages, and lets [AdConfigObserver]
 * turn each config answer into the news config that the tab's pages wait for.
 */
class NewsRouterCallback : IAppCallback {

    override fun attachBaseContext(application: Application, context: Context) {}

    override fun onCreate(application: Application) {
        FragmentRouter.getInstance().value = NewsFragmentFactory()
        AppConfigManager.getInstance().resultEvent.observe(AdConfigObserver<Any?>(AppConfigManager.getInstance()))
    }

    override fun onTerminate(application: Application) {}

    override fun onLowMemory(application: Application) {}

    override fun onTrimMemory(application: Application, level: Int) {}
}
