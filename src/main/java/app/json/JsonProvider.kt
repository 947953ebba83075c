package app.json

import app.framework.core.common.base.global.baseAppComponent
import com.google.gson.Gson

/** The app's Gson, as the report's Retrofit converter takes it. */
object JsonProvider {
    val gson: Gson
        get() = baseAppComponent.gson()
}
