package app.base

import android.os.Bundle
import com.qq.e.base.IBase
import o000Oo0O.oo000oO.oo000oO.oOo000oo

abstract class BaseActivity : oOo000oo(), IBase {

    abstract fun setupBinding()
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()
    abstract fun initObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        initView(savedInstanceState)
        initData()
        initObserver()
    }
}
