package app.scenes.lock.state

import app.debug.cache.EventDispatcher

// Where the lock screen popups report their events.
object LockEvents {
    fun tracker(): EventDispatcher = EventDispatcher
}
