/*
 * Main screen: tints the status bar with a resource color, resolves a fragment through ARouter
 * from a decoded route path and adds it to the window's content view.
 */
package app.main

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.xpictsouf.tbctssquare.R
import com.alibaba.android.arouter.launcher.ARouter
import common.ui.kit.app.base.activity.BaseActivity
import support.text.StringDecoder

@Route(path = "/mirorio/pages/main")
class MainActivity : BaseActivity() {
    override fun initFragment() {
        val color = ContextCompat.getColor(this, R.color.we1)
        window.statusBarColor = color
        val fragment = ARouter
            .getInstance().build(StringDecoder.decrypt(byteArrayOf(), 205))
            .navigation() as Fragment
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // add stacks the fragment over the content view with no tag, and no back stack entry is
        // recorded.
        transaction.add(android.R.id.content, fragment, null)
        transaction.commit()
    }
}
