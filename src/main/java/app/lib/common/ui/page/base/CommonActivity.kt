package app.lib.common.ui.page.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: [initAll] builds the screen, then [onSetup] fills it.
 */
abstract class CommonActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAll()
        onSetup(savedInstanceState)
    }

    open fun initAll() {
    }

    open fun onSetup(savedInstanceState: Bundle?) {
    }
}
