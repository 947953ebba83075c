package app.common.core.kit.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * A page that finds its content first ([ensureFragment]; it closes when there is none), then
 * [initContent] tells it the content is ready ([onContentReady]).
 */
abstract class BaseActivity : AppCompatActivity() {

    /** True when the page is re-created from a saved state. */
    var isRestored = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRestored = savedInstanceState != null
        if (!ensureFragment()) {
            finish()
            return
        }
        if (!isRestored) {
            initContent()
        }
    }

    open fun ensureFragment(): Boolean = true

    fun initContent() {
        onContentReady()
    }

    abstract fun onContentReady()
}
