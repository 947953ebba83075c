/*
 * Base for binding-backed reward dialogs: a subclass supplies inflateBinding, and createBinding
 * stores its result in binding after making the dialog non-cancelable and routing key events to
 * BackKeyListener. The dialog gets a transparent background and a 0.8 dim in onStart. show
 * displays it only when the settings check and UpdateScheduler.enabled both pass.
 */
package app.reward.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.base.library.core.common.util.ScreenMetrics
import app.base.library.core.dialog.BaseDialogFragment
import app.game.award.impl.Earnings
import app.scheduler.UpdateScheduler

abstract class BaseBindingDialog<T : ViewDataBinding> : BaseDialogFragment() {

    /**
     * Assigned in createBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    override fun getThemeId(): Int {
        return ScreenMetrics.themeResource()
    }

    /**
     * 设置背景_透明背景
     */
    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }


    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): ViewDataBinding {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        binding = inflateBinding(inflater, container)
        return binding
    }

    override fun getLayoutId(): Int {
        return ScreenMetrics.layoutResource()
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        window?.attributes?.apply {
            dimAmount = 0.8f
            window.attributes = this
        }

    }


    override fun show(manager: FragmentManager, tag: String?) {
        val settings = Earnings.getInstance().apply { ensureSettings() }.settings
        // The negated comparison also returns when the difference is zero, negative or NaN; for
        // example, thirdValue 5 and currentValue 5 give 0, so nothing is shown.
        if (!(settings.thirdValue - settings.currentValue > 0f)) return
        if (UpdateScheduler.enabled) {
            super.show(manager, tag)
        }
    }


}
