/*
 * Fragment base with a lazily built loading dialog that defers initData and then initView to the
 * first-visible callback. showLoading always updates the message but shows the dialog only when it
 * is hidden, and hideLoading dismisses it only when it is showing. setCanceledOnTouchOutside also
 * installs a key listener on the same dialog.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.KeyEvent
import app.lib.common.ui.page.base.CommonFragment
import com.vellafen.baselib.view.loading.LoadingDialog

abstract class LazyFragment : CommonFragment() {

    /**
     * requireContext throws when the fragment is detached, so the dialog must first be touched
     * while attached.
     */
    private val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    fun showLoading(content: String = "") {
        mLoadingDialog.setMessage(content)

        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
    }

    fun hideLoading() {
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.dismiss()
        }
    }

    override fun initLayout() {
    }

    override fun onFirstVisible() {
        initData()
        initView()

    }

    abstract fun initData()

    abstract fun initView()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on every hidden change in both directions, so the runner fires whenever the
        // fragment is shown or hidden.
        onFirstVisibleRunner.run()
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        mLoadingDialog.setOnKeyListener(BackKeyListener)
        mLoadingDialog.setCanceledOnTouchOutside(cancel)

    }

    // Consumes the first back-key press so it does not dismiss the dialog.
    object BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK && event!!.repeatCount == 0
        }
    }
}
