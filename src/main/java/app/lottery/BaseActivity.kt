package app.lottery

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Host screen of the lucky wheel: lays out its views once it is created.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    abstract fun initViews()
}
