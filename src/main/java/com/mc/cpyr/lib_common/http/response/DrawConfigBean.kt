/*
 * Gson maps the draw-config response here into an error code, a message and an optional Data
 * payload.
 */
package com.mc.cpyr.lib_common.http.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DrawConfigBean(
    @SerializedName("errmsg") val errmsg: String?,
    @SerializedName("error") val error: Int?,
    @SerializedName("data") val data: Data?
) : Serializable {

    /**
     * Every parameter has a default, so Kotlin also generates a no-arg constructor; when Gson uses
     * it, keys missing from the JSON stay null.
     */
    data class Data(
        @SerializedName("timestamp") private var timestamp: String? = null,
        @SerializedName("loginDays") private var loginDays: Int? = null,
        @SerializedName("descriptionUrl") private var descriptionUrl: String? = null,
        @SerializedName("withdrawActivity") private var withdrawActivity: ArrayList<Any>? = null,
        @SerializedName("withdrawHistory") private var withdrawHistory: ArrayList<Any>? = null,
        @SerializedName("sign") private var sign: String? = null
    )
}
