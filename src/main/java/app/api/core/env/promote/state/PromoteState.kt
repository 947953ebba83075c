package app.api.core.env.promote.state

import common.live.LiveValue

/** The promotion state that the SDK reports; [status] is watched by the promotion observer. */
class PromoteState private constructor() {

    val status = LiveValue<Int>()

    companion object {
        private val state by lazy { PromoteState() }

        @JvmStatic
        fun getInstance(): PromoteState = state
    }
}
