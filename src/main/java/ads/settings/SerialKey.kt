package ads.settings

/** 配置项的 JSON 名，即 Gson 的 SerializedName。 */
typealias SerialKey = com.google.gson.annotations.SerializedName
