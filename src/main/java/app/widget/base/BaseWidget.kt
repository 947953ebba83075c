package app.widget.base

import android.content.Context
import app.activity.tracker.storage.AppHolder

/**
 * A widget shown on the app's pages: it works with the application's context and, when it is no
 * longer shown, lets go of what it registered in [unregister].
 */
abstract class BaseWidget {

    val context: Context
        get() = AppHolder.application

    abstract fun unregister()
}
