/*
 * Hosts a routed fragment as this screen's full-window content and tints the status bar.
 */
package app.phrase

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.ui.page.common.activity.BaseActivity
import app.text.bytes.ByteStrings
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.xpictsouf.tbctssquare.R
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/phrase/main")
class PhraseMainActivity: BaseActivity() {
    override fun onCreate() {
        // Fills ARouter-injected fields from the launch extras before anything reads them.
        ARouter.getInstance().inject(this)
        window.statusBarColor = ContextCompat.getColor(this, R.color.pje)
        // The fragment route path comes from ByteStrings.decode, and the navigation result is
        // cast, so a non-Fragment target throws ClassCastException.
        val fragment = (ARouter.getInstance()
            .build(ByteStrings.decode(byteArrayOf(), 39)).navigation()) as Fragment
        // a recreated screen gets its page back from the fragment manager
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) supportFragmentManager.beginTransaction().apply {
            add(android.R.id.content, fragment, fragment.javaClass.simpleName)
        }.commit()
    }
}
