/*
 * Keeps one shared registry that maps names to LifecycleCallback objects and exposes the latest
 * AdConfig from an observable resource. The lazy holder builds the instance on first use through
 * instance or getInstance. current returns null when listeners holds no value or that value's data
 * is null.
 */
package app.fragments

import app.transition.AdConfig
import app.transition.LifecycleCallback
import strings.codec.StringCodec
import java.util.HashMap
import common.observe.ObservableValue
import core.ui.state.progress.ProgressState
import media.model.Resource

class FragmentRegistry {
    companion object {
        private val holder = lazy { FragmentRegistry() }

        /** The one registry, as most callers name it. */
        @get:JvmName("instance")
        val instance: FragmentRegistry
            get() = holder.value

        init {
            // Decoded at class load; the result is discarded.
            StringCodec.decode(byteArrayOf(), 117)
        }

        fun getInstance(): FragmentRegistry = holder.value
    }

    var enabled: Boolean = false

    /**
     * A repeated name replaces the earlier callback; returning this lets calls chain.
     */
    fun register(name: String, callback: LifecycleCallback): FragmentRegistry {
        routes[name] = callback
        return this
    }
    fun find(name: String): LifecycleCallback? = routes[name]
    fun current(): AdConfig? = listeners.currentValue()?.data
    val listeners = ObservableValue<Resource<AdConfig>>()

    /**
     * Touches the ProgressState singleton; the value read is discarded.
     */
    init {
        ProgressState.getInstance().progress
    }

    var routes: MutableMap<String, LifecycleCallback> = HashMap()

    var ready: Boolean = true
    var timeoutMillis: Long = 180000L
    var retryCount: Int = 1
    var maxRetries: Int = 3
}
