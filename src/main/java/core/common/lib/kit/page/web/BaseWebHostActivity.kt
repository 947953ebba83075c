package core.common.lib.kit.page.web

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.android.xpictsouf.tbctssquare.R

/** A screen that hosts a web page: its content is one frame that the page is put into. */
abstract class BaseWebHostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.h_newsb_web_host)
        initViews()
    }

    abstract fun initViews()
}
