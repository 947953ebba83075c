/*
 * Template activity base: initAll sets the content view from getLayoutId and then calls initView,
 * while onSetup hands the saved state to initData; subclasses may override initContentView to
 * attach the layout another way.
 */
package app.ui.base

import android.os.Bundle
import app.lib.common.ui.page.base.CommonActivity
import com.vellafen.baselib.view.loading.LoadingDialog

abstract class BaseActivity : CommonActivity() {

    /**
     * Built on first access, so no dialog exists unless a subclass uses it.
     */
    val loadingDialog by lazy { LoadingDialog(this) }

    override fun onSetup(savedInstanceState: Bundle?) {
        initData(savedInstanceState)
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData(savedInstanceState: Bundle?)

    override fun initAll() {
        initContentView()
        initView()
    }

    open fun initContentView() {
        setContentView(getLayoutId())
    }
}
