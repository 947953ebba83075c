/*
 * Base for Jetpack Startup initializers that put off their work until StartupReadyState reports
 * true; subclasses put that work in init().
 */
package app.startup.base

import android.content.Context

import androidx.startup.Initializer

import java.util.ArrayList

import core.ads.sdk.StartupReadyState

abstract class DeferredInitializer : Initializer<Boolean> {

    /**
     * Only registers the observer, and init() runs on each true value delivered, never here
     * directly.
     */
    override fun create(context: Context): Boolean {
        // init() 只在观察到的状态为 true 时执行
        StartupReadyState.Companion
            .getInstance()
            .state
            .observe { aBoolean: Boolean ->
                if (aBoolean) {
                    init()
                }
            }
        return true
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }

    abstract fun init()
}
