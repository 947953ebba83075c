package app.search.viewmodel.api

import com.google.gson.annotations.SerializedName

/** A hot word as the hot-word service returns it. */
class HotwordDto(@SerializedName("word") val word: String? = null) {

    fun value(): String = word ?: ""
}

/** The hot-word service's answer: its list of words. */
class HotwordPage(@SerializedName("list") val list: List<HotwordDto>? = null)

class HotwordResponse(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("data") val data: HotwordPage? = null
)
