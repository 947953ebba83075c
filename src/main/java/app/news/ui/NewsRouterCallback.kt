package app.news.ui

import android.app.Application
import android.content.Context
import app.fragments.FragmentRouter
import com.dn.vi.app.base.app.callback.IAppCallback

/** At the app's start, hands the fragment router the news tab's pages. */
class NewsRouterCallback : IAppCallback {

    override fun attachBaseContext(application: Application, context: Context) {}

    override fun onCreate(application: Application) {
        FragmentRouter.getInstance().value = NewsFragmentFactory()
    }

    override fun onTerminate(application: Application) {}

    override fun onLowMemory(application: Application) {}

    override fun onTrimMemory(application: Application, level: Int) {}
}
