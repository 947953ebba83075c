package app.base.library.core.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Dialog over a data-binding view. It keeps a result code, which its [reward] stream hands on when
 * the dialog closes (0 when none was set).
 */
abstract class BaseDialogFragment : DialogFragment() {

    private var resultCode = 0
    private var results: PublishSubject<Int>? = null
    private var showRequested = false

    /** Style of the dialog window; 0 keeps the default. */
    open fun getThemeId(): Int = 0

    /** Background of the dialog window; null keeps the theme's. */
    open fun getBackgroundDrawable(): Drawable? = null

    /** Width of the dialog window in pixels; 0 keeps the theme's. */
    open fun getLayoutId(): Int = 0

    /** Width of the dialog window in pixels, as dialogs that name it so give it; 0 keeps the theme's. */
    open fun getDialogWidth(): Int = getLayoutId()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    fun setResultCode(code: Int) {
        resultCode = code
    }

    fun sendResult(code: Int) = setResultCode(code)

    /** The same as [reward]. */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> = reward(manager, tag)

    /**
     * Shows the dialog; the stream gives its result code once, when it closes. A dialog that
     * refuses to show ([show] returns without adding it) completes the stream with no value.
     */
    fun reward(manager: FragmentManager, tag: String?): Observable<Int> {
        val subject = PublishSubject.create<Int>()
        results = subject
        showRequested = false
        show(manager, tag)
        if (!showRequested) {
            results = null
            subject.onComplete()
        }
        return subject
    }

    override fun show(manager: FragmentManager, tag: String?) {
        showRequested = true
        super.show(manager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = getThemeId()
        if (theme != 0) setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBackgroundDrawable()?.let { dialog?.window?.setBackgroundDrawable(it) }
    }

    override fun onStart() {
        super.onStart()
        val width = getDialogWidth()
        if (width > 0) dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val subject = results ?: return
        results = null
        subject.onNext(resultCode)
        subject.onComplete()
    }
}
