/*
 * Watches a web fragment's scroll offset and hands its URL to a located DoIProvider2 while the
 * fragment's isLoading flag is clear.
 */
package app.web.bridge

import android.view.View
import app.nav.core.RouteLocator
import com.tz.gg.pipe.us.DoIProvider2
import com.tz.gg.pipe.web.WebFragment
import support.text.StringDecoder
import me.jessyan.autosize.utils.ScreenUtils

class ScrollListener(val mfragment: WebFragment) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Reported once, after scrolling past two thirds of the screen height
        if (!mfragment.isLoading.get()) {
            val screenSizes = ScreenUtils.getScreenSize(mfragment.activity)
            if (scrollY >= screenSizes[1] * 2 / 3) {
                val iProvider = RouteLocator.findService(StringDecoder.decrypt(byteArrayOf(), 246)) as DoIProvider2?
                iProvider?.process(mfragment.url)
                // Setting the flag stops later scroll events from reporting again, even when no
                // provider was found.
                mfragment.isLoading.set(true)
            }
        }
    }
}
