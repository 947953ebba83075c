package app.base.kit.util.common.tools

import android.content.Context
import android.os.Build

/** What the device says of itself. */
object AppMeta {

    /** The maker's name of the device the context runs on. */
    fun labelOf(context: Context): String = Build.MANUFACTURER.orEmpty()
}
