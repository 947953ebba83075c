package app.nav.core.service.hub

import org.greenrobot.eventbus.EventBus

/** The app-wide services the views reach: the event bus that carries settings changes. */
class ServiceHub private constructor() {

    fun events(): EventBus = EventBus.getDefault()

    companion object {
        private val shared by lazy { ServiceHub() }

        @JvmStatic
        fun get(): ServiceHub = shared
    }
}
