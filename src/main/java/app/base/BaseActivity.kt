/*
 * Base for activities that fixes the creation order after the platform's own creation: binding
 * setup, then view setup with the saved state, then data loading, then observers.
 */
package app.base

import android.os.Bundle
import com.qq.e.base.IBase
import async.schedulers.RxSchedulers
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity(), IBase {

    abstract fun setupBinding()
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()
    abstract fun initObserver()

    /** The schedulers the page's background work runs on. */
    val schedulerProvider: RxSchedulers get() = RxSchedulers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        initView(savedInstanceState)
        initData()
        initObserver()
    }
}
