package app.transition

import com.google.gson.annotations.SerializedName

/** 一个广告平台的应用 id（如内容广告的百度配置）。 */
class AppIdValue {
    @SerializedName("appid")
    val appId: String? = null

    override fun toString(): String = "AppIdValue(appId=$appId)"
}
