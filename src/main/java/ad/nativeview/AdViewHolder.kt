/*
 * Implements AdView by putting an ad view into the ViewGroup of the injected host AdContainer and
 * by resolving an Activity for it. Every lookup starts from host. getParent reads host.parent, and
 * getActivity prefers host.activity, falling back to the parent's context. host must be set before
 * addADView is called, or the parent is null and the call throws. getFragmentActivity narrows the
 * resolved context to a FragmentActivity, returned as a LifecycleOwner.
 */
package ad.nativeview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ad.action.display.AdContainer
import app.sdk.ad.api.AdView
import app.util.text.codec.bytes.ArrayStringDecoder
import androidx.lifecycle.LifecycleOwner
import support.strings.StringDecryptorUtil

/**
 * 将广告视图注入宿主容器。
 *
 * - 自动兼容 Activity/Context 包装类型。
 */
class AdViewHolder : AdView {
    /** 由调用方注入，指代广告要挂载到的容器或 Activity 信息。 */
    @JvmField
    var host: AdContainer? = null

    /** 清空父容器并挂入视图；视图或父容器缺失时抛出异常。 */
    override fun addADView(view: View?, errorMessage: String) {
        // A null view throws. The message is a prefix piece plus the caller's errorMessage, closed
        // with "]".
        if (view == null) {
            val errorMsg = StringBuilder().apply {
                append(ArrayStringDecoder.decode(byteArrayOf(), 5))
                append(errorMessage)
                append("]")
            }.toString()
            throw Exception(errorMsg)
        }

        // The parent comes from getParent, which is host?.parent. It is null while host is unset.
        val parent = parent ?: run {
            val errorMsg = StringBuilder().apply {
                append(ArrayStringDecoder.decode(byteArrayOf(), 129))
                append(errorMessage)
                append("]")
            }.toString()
            throw Exception(errorMsg)
        }

        // The container is cleared first so that it holds only this ad view. A repeated call
        // replaces the earlier view instead of stacking views.
        parent.removeAllViews()
        parent.addView(view)
    }

    /** 优先返回宿主显式传入的 Activity，其次尝试从容器上下文推断。 */
    override fun getActivity(): Activity? {
        var activity = host?.activity
        if (activity == null) {
            val context = parent?.context
            if (null != context) {
                if (context is Activity) {
                    activity = context
                } else if (context is ContextWrapper) {
                    val baseContext = context.baseContext
                    activity = if (baseContext is Activity) {
                        baseContext
                    } else {
                        null
                    }
                }
            }
        }

        return activity
    }

    /**
     * Unlike getActivity, this returns any Context without unwrapping. It falls back to the
     * context of host.parent.
     */
    fun getContext(): Context? {
        var context: Context? = host?.activity
        if (context == null) {
            context = host?.parent?.context
        }
        return context
    }

    override fun getParent(): ViewGroup? {
        return host?.parent
    }

    /** 从上下文中解析 Activity，仅当其为 FragmentActivity 时返回。 */
    fun getFragmentActivity(): LifecycleOwner? {
        val context = getContext() ?: return null
        val activity = if (context is Activity) {
            context
        } else if (context is ContextWrapper) {
            // takeIf keeps the base context only when it is an Activity; otherwise the result is
            // null.
            context.baseContext.takeIf { it is Activity }
        } else {
            null
        }
        // An Activity that is not a FragmentActivity also gives null.
        return if (activity is FragmentActivity) activity as LifecycleOwner else null
    }

    companion object {
        init {
            // 类加载时调用一次解码器，结果不使用。
            StringDecryptorUtil.decrypt(byteArrayOf(), 57)
        }
    }
}
