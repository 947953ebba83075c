package app.main

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import org.robolectric.Robolectric

/**
 * The host's part of the app's start that Android does and Robolectric does not, done where Android
 * does it, just before the Application's onCreate: the process is named after the package, and the
 * content providers that the manifest names are created (androidx.startup's among them).
 */
object AndroidHost {

    /** Call before the Application is created: the test class is `@LazyApplication(LazyLoad.ON)`. */
    fun prepare() {
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback { app, stage ->
            if (stage == ApplicationStage.PRE_ON_CREATE) bindProcess(app)
        }
    }

    private fun bindProcess(app: Application) {
        app.applicationInfo.processName = app.packageName
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        for (provider in providers.orEmpty().sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(provider.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(type).create(provider)
        }
    }
}
