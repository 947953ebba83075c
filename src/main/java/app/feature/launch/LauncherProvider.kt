package app.feature.launch

import android.content.Context
import android.content.Intent

/** An app service that can open the app's own pages from an intent (the lock popup's confirm button). */
interface LauncherProvider {

    fun launcher(): Launcher

    interface Launcher {
        fun launch(context: Context, intent: Intent)
    }
}
