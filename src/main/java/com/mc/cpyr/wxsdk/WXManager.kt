/*
 * Keeps a shared login flag and ties this object to a lifecycle owner. Construction reads the flag
 * from the default MMKV store into a companion LiveData, then registers as that owner's lifecycle
 * observer. When the owner reaches ON_DESTROY, this object removes itself from the WX callback
 * registry. The API service and the app component are only created on first access.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.framework.core.common.base.api.ApiService
import app.framework.core.common.log.util.TagLog
import app.social.core.wx.callback.WXCallbackRegistry
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import androidx.lifecycle.MutableLiveData
import o000Oo0O.oO0OooOO.o0o000oO

class WXManager(context: Context, owner: LifecycleOwner) : LifecycleObserver {
    private val kvStore: MMKV = MMKV.defaultMMKV()
    lateinit var lifecycleOwner: LifecycleOwner

    init {
        val contextRef = WeakReference(context)
        lifecycleOwner = owner
        loginState.setValue(kvStore.decodeBool(o0o000oO.oOOOO00O(byteArrayOf(), 222), false))
        owner.lifecycle.addObserver(this)
    }

    companion object {
        /**
         * Shared by every instance, so each new WXManager overwrites it with the stored value,
         * defaulting to false when none is stored.
         */
        @JvmField
        val loginState = MutableLiveData<Boolean>()
    }

    private val apiService = lazy { ApiService(lifecycleOwner) }

    private val appComponent = lazy(AppComponentGetter)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        TagLog.tag(o0o000oO.oOOOO00O(byteArrayOf(), 142)).d(o0o000oO.oOOOO00O(byteArrayOf(), 187))
        val registry = WXCallbackRegistry.instance
        // The lock is taken on the registry instance, so the removal cannot interleave with other
        // code that synchronizes on that same object.
        synchronized(registry) {
            registry.callbacks.remove(this)
        }
    }
}
