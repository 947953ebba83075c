package app.json.utils

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Reads JSON text into a tree. */
object JsonUtils {
    /** The object the text holds; throws when the text is no JSON object. */
    @JvmStatic
    fun parse(json: String): JsonObject = JsonParser.parseString(json).asJsonObject
}
