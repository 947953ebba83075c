package app.sdk.config

import android.app.Application

/** The SDK engine of the app: holds the Application it was attached to. */
class SdkCore private constructor() {

    @Volatile
    var application: Application? = null
        private set

    fun attach(application: Application) {
        this.application = application
    }

    companion object {
        private val core by lazy { SdkCore() }

        @JvmStatic
        fun getInstance(): SdkCore = core
    }
}
