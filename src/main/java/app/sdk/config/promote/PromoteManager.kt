package app.sdk.config.promote

import app.api.core.env.promote.state.PromoteState

/** The promotion manager: the last promotion status it was told of. */
class PromoteManager private constructor() {

    @Volatile
    var lastStatus: Int? = null

    companion object {
        private val manager by lazy { PromoteManager() }

        @JvmStatic
        fun getInstance(): PromoteManager = manager
    }
}
