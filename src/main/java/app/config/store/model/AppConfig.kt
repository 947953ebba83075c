package app.config.store.model

import com.google.gson.annotations.SerializedName

/** The "a" part of the app config: the app's own switches. */
class AppConfig {
    /** Whether the device check may be reported; null when the server leaves it out. */
    @SerializedName("hasReport")
    val hasReport: Boolean? = null

    override fun toString(): String = "AppConfig(hasReport=$hasReport)"
}
