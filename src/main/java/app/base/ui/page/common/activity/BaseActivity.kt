package app.base.ui.page.common.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Host screen that sets itself up in [onCreate] without arguments, once the system has created it.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }

    abstract fun onCreate()
}
