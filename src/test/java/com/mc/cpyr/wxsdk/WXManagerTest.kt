/*
 * Checks that building a WXManager copies the login flag stored in the default MMKV into the
 * shared WXManager.loginState. It also checks that a manager in WXCallbackRegistry is removed once
 * its lifecycle owner reaches DESTROYED. Both managers share one owner and one stored key, so the
 * second construction, made after the flag is rewritten to false, is what turns loginState false.
 */
package com.mc.cpyr.wxsdk

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.social.core.wx.callback.WXCallbackRegistry
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WXManagerTest {

    /**
     * A minimal LifecycleOwner whose state the test moves by hand through its LifecycleRegistry,
     * so no activity has to be built.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun readsTheStoredLoginFlagAndLeavesTheRegistryWhenItsPageIsDestroyed() {
        val app = RuntimeEnvironment.getApplication()
        val owner = Owner()
        // The owner is RESUMED before any manager exists, so the later move to DESTROYED is a real
        // state change that observers of this registry receive.
        owner.registry.currentState = Lifecycle.State.RESUMED
        // The login flag's key is a hidden string, which stands here as its (empty) bytes.
        val key = ""
        MMKV.defaultMMKV().encode(key, true)

        val manager = WXManager(app, owner)
        assertTrue(WXManager.loginState.value!!)

        MMKV.defaultMMKV().encode(key, false)
        WXManager(app, owner)
        assertFalse(WXManager.loginState.value!!)

        // The manager is put into the registry by hand, so its absence afterwards shows that
        // DESTROYED took it out rather than that it was never added.
        WXCallbackRegistry.instance.callbacks.add(manager)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertFalse(WXCallbackRegistry.instance.callbacks.contains(manager))
    }
}
