package app.transition

import com.google.gson.annotations.SerializedName

/** 一个广告平台的应用 id（如穿山甲配置）。 */
class AppIdKey {
    @SerializedName("appid")
    val appId: String? = null

    override fun toString(): String = "AppIdKey(appId=$appId)"
}
