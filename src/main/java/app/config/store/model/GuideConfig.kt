package app.config.store.model

import com.google.gson.annotations.SerializedName

/** The guide section of the remote config. */
class GuideConfig {
    @SerializedName("disable")
    private val disabled: Boolean = false

    fun isDisabled(): Boolean = disabled
}
