package core.ui.state.progress

import common.observe.ObservableValue

/** The progress, in percent, of the page content that is loading. */
class ProgressState private constructor() {

    val progress = ObservableValue(0)

    companion object {
        private val shared by lazy { ProgressState() }

        @JvmStatic
        fun getInstance(): ProgressState = shared
    }
}
