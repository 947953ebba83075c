/*
 * Screen reachable through the router path, which fills its whole content area with a Fragment
 * looked up from the router at creation time. onCreate injects router fields, tints the status
 * bar, resolves the Fragment, and attaches it only on a fresh start.
 */
package app.lottery

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.xpictsouf.tbctssquare.R
import com.alibaba.android.arouter.launcher.ARouter
import app.util.text.codec.bytes.ArrayStringDecoder
import app.lottery.BaseActivity

@Route(path = "/lottery/main")
class LotteryMainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        val color = ContextCompat.getColor(this, R.color.uhv)
        window.statusBarColor = color
        // A null navigation result is turned into a NullPointerException with a decoded message,
        // so a missing route stops creation.
        val obj = ARouter.getInstance().build(
            ArrayStringDecoder.decode(
                byteArrayOf(),
                125
            )
        ).navigation()
            ?: throw NullPointerException(ArrayStringDecoder.decode(byteArrayOf(), 141))
        // A non-Fragment result fails here with ClassCastException.
        val mFragment = obj as Fragment
        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .add(android.R.id.content, mFragment, mFragment.javaClass.simpleName).commit()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Left empty because the attached fragment supplies the views.
     */
    override fun initViews() {}

}
