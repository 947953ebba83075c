package app.base.dialog

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * The app's binding dialog ([app.base.library.core.dialog.BaseDialogFragment]) in the form the ad
 * dialogs use: the binding comes from [inflateBinding], the window takes the gravity, size and
 * background they give, and [reportResult] sets the result code.
 */
abstract class BaseDialogFragment : app.base.library.core.dialog.BaseDialogFragment() {

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getDialogGravity(): Int = Gravity.CENTER

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getBackground(): Drawable? = null

    override fun getBackgroundDrawable(): Drawable? = getBackground()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        inflateBinding(inflater, container)

    fun reportResult(code: Int) = setResultCode(code)

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val width = getDialogWidth()
            window.setLayout(if (width == 0) window.attributes.width else width, getDialogHeight())
            window.setGravity(getDialogGravity())
        }
    }
}
