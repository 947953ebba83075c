package ads.settings

/** 配置项的 JSON 名，即 Gson 的 SerializedName。 */
typealias ParamKey = com.google.gson.annotations.SerializedName
