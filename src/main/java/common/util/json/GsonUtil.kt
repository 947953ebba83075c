package common.util.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** One shared Gson, and lists read back from JSON. */
object GsonUtil {

    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson

    /** The list [json] holds, or null when it is not a list of [cls]. */
    @JvmStatic
    fun <T> fromJsonList(json: String?, cls: Class<T>): List<T>? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, cls).type)
        } catch (e: Exception) {
            null
        }
    }
}
