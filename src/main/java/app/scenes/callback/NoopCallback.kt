package app.scenes.callback

import app.lock.nav.core.callback.Callback

class NoopCallback : Callback {
    override fun call() {
    }
}
