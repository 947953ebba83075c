/*
 * Hosts one fragment chosen at run time from the launching intent. initView lets the window draw
 * behind a transparent status bar and, on newer devices, into display cutouts. initFragment reads
 * a route path from the intent extras, asks ARouter to build that route with the remaining extras,
 * and shows the result in the view given by getContainerId. If no fragment results, it pops the
 * back stack or closes the activity.
 */
package app.container

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.xpictsouf.tbctssquare.R
import com.alibaba.android.arouter.launcher.ARouter
import app.util.text.codec.bytes.ArrayStringDecoder
import common.ui.kit.app.base.activity.BaseActivity
import app.about.util.AppLog
import app.about.util.FragmentTransactions
import support.text.StringDecoder

@Route(path = "/open/activity/container")
open class ContainerActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        val window = window
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        // Lay the content out behind the transparent status bar
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // Display cutout modes exist only from API 28, and short-edges mode lets content extend
        // into the cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes are assigned back so the window applies the changed cutout mode.
            window.attributes = params
        }
        val toolbar = findViewById<Toolbar>(R.id.action_bar)
    }

    override fun initFragment() {
        val intent = intent
        val bundle = intent.extras
        var fragment: Fragment?
        if (bundle == null) {
            AppLog.logError(ArrayStringDecoder.decode(byteArrayOf(), 119),
                StringDecoder.decrypt(byteArrayOf(), 78))
            fragment = null
        } else {
            val fragmentPath = bundle.getString(ArrayStringDecoder.decode(byteArrayOf(), 164))
            if (fragmentPath == null) {
                AppLog.logError(ArrayStringDecoder.decode(byteArrayOf(), 182),
                    StringDecoder.decrypt(byteArrayOf(), 152))
                fragment = null
            } else {
                AppLog.logInfo(StringDecoder.decrypt(byteArrayOf(), 177),
                    StringDecoder.decrypt(byteArrayOf(), 145) + fragmentPath)
                // Removes one decoded key before the bundle is forwarded, so the target route does
                // not receive it as an argument.
                bundle.remove(StringDecoder.decrypt(byteArrayOf(), 38))
                // The as? cast turns any result that is not a Fragment into null, which is then
                // handled like a failed lookup.
                fragment = (ARouter.getInstance()
                    .build(fragmentPath)
                    .with(bundle)
                    .navigation() as? Fragment)
            }
        }
        AppLog.logInfo(StringDecoder.decrypt(byteArrayOf(), 79),
            StringDecoder.decrypt(byteArrayOf(), 164) + fragment)
        // With no fragment, popping the back stack shows an earlier fragment; with an empty stack
        // there is nothing to show, so the activity finishes.
        if (fragment == null) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        } else {
            FragmentTransactions.showFragment(supportFragmentManager, fragment, getContainerId(), "")
        }
    }

    /**
     * The default is the window's content root, and subclasses can override this to place the
     * fragment in a view of their own layout.
     */
    open fun getContainerId(): Int {
        return android.R.id.content
    }

    companion object {
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 214)
        }
    }
}
