package common.util.json

import com.google.gson.JsonParseException

/** Reads JSON text into objects with the shared Gson of [GsonUtil]. */
object JsonUtils {

    /** The [cls] object [json] holds, or null when the text is empty or not such an object. */
    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            GsonUtil.gson().fromJson(json, cls)
        } catch (e: JsonParseException) {
            null
        }
    }
}
