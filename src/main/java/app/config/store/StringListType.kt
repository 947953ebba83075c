package app.config.store

import com.google.gson.reflect.TypeToken

/**
 * Carries List<String> as a runtime type so Gson can read JSON arrays.
 */
class StringListType: TypeToken<List<String>>()
