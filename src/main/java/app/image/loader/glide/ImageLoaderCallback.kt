/*
 * At app creation puts a Glide handler into the image loader; the other lifecycle hooks do
 * nothing.
 */
package app.image.loader.glide

import android.app.Application
import android.content.Context
import app.image.loader.ImageLoader
import com.dn.vi.app.base.app.callback.IAppCallback

/** At the app's start, hands the image loader its Glide loading. */
class ImageLoaderCallback : IAppCallback {

    override fun attachBaseContext(application: Application, context: Context) {}

    override fun onCreate(application: Application) {
        // A new handler on each onCreate; images load through Glide only from this point on.
        ImageLoader.getInstance().value = GlideImageLoadHandler()
    }

    override fun onTerminate(application: Application) {}

    override fun onLowMemory(application: Application) {}

    override fun onTrimMemory(application: Application, level: Int) {}
}
