/*
 * Hosts an overlay page inflated from W5GateOverlayBinding and starts a five-second timeout once
 * its activity is created. The timeout coroutine and any code holding timeoutState share one done
 * flag, and whichever sets it first wins, so the timeout callback runs at most once. Outcomes go
 * to a lazily created BtnInterfaceObserver through numeric setState codes. The companion helpers
 * let other classes reach that observer and remove this fragment through its parent
 * FragmentManager.
 */
package app.scaffold.overlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.lib.common.ui.page.base.CommonFragment
import app.base.common.lib.fragment.timeout.TimeoutScope
import app.base.platform.tools.debug.log.DebugLog
import app.base.util.tools.common.AppUtils
import app.ad.action.AdRegistry
import app.scaffold.ui.databinding.W5GateOverlayBinding
import support.text.StringDecoder
import app.debug.cache.EventDispatcher
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o000Oo0O.oO0OooOO.o0o000oO
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentManager

/**
 * 主要内容，用来显示广告
 */
class OverlayFragment : CommonFragment() {

    /**
     * Created on first access and then reused, so every getObserver call for the same fragment
     * returns the same instance.
     */
    private val observer by lazy { BtnInterfaceObserver(this) }

    //超时状态
    var timeoutState: TimeoutScope.TimeoutState? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //事件跟踪
        EventDispatcher.track(o0o000oO.oOOOO00O(byteArrayOf(), 202))

        // 获取生命周期感知的协程作用域
        val scope = TimeoutScope(getScope())

        // 创建超时任务
        val onTimeout = Runnable {
            if (AppUtils.isLoggable(1)) {
                DebugLog.d(StringDecoder.decode(byteArrayOf(), 28).toString())
            }
            // State -3 is the same code StateObserver sends for status ordinal 6, so a timeout and
            // that status report the same result.
            getObserver(this).setState(-3)
        }

        // 设置超时，5秒后执行
        val state = TimeoutScope.TimeoutState()
        scope.scope.launch(Dispatchers.Main) {
            delay(5000L)
            // compareAndSet succeeds only while done is still false, so code that marks
            // timeoutState done within the 5000 ms keeps the timeout from running.
            if (state.done.compareAndSet(false, true)) onTimeout.run()
        }
        timeoutState = state

        // Because the observer is tied to viewLifecycleOwner, status updates stop arriving once
        // the view is destroyed.
        AdRegistry.CpuResult.get().statusLiveData.observe(viewLifecycleOwner, LiveDataChangeObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, p1: ViewGroup?
    ): ViewDataBinding {
        return W5GateOverlayBinding.inflate(inflater, p1, false)

    }

    companion object {


        /**在父级 FragmentManager 中为当前浮层提交事务*/
        @JvmStatic
        fun showPanel(fragment: OverlayFragment) {

            // getParentFragmentManager throws when the fragment is not attached, and that case
            // becomes null so the call does nothing.
            val fm: FragmentManager? = try {
                fragment.getParentFragmentManager()
            } catch (e: Exception) {
                null
            }
            if (fm != null) {
                val transaction = fm.beginTransaction()
                transaction.remove(fragment)
                // commitAllowingStateLoss lets the removal go through even after the host has
                // saved its instance state.
                transaction.commitAllowingStateLoss()
            }

        }

        @JvmStatic
        fun getObserver(fragment: OverlayFragment): BtnInterfaceObserver {
            return fragment.observer

        }
    }
}
