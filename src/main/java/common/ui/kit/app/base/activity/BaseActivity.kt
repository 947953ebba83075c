package common.ui.kit.app.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * A page in three steps: [initView] once the window is set up, [initWindow] then for a page that
 * sets its window over what the view step set (a full-screen page), and [initFragment] to put the
 * page's fragment in place (not when the page is restored: the fragment manager brings its
 * fragments back itself).
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        initWindow(savedInstanceState)
        if (savedInstanceState == null) {
            initFragment()
        }
    }

    open fun initWindow(savedInstanceState: Bundle?) {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initFragment() {}
}
