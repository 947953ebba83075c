package app.sdk.config.promote

import androidx.lifecycle.Observer

/** Hands each promotion status of PromoteState to the PromoteManager. */
object PromoteObserver : Observer<Int> {
    override fun onChanged(value: Int) {
        PromoteManager.getInstance().lastStatus = value
    }
}
