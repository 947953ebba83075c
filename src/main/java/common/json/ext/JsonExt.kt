package common.json.ext

import common.util.json.GsonUtil

/** The list of [cls] this JSON text holds, or null when it holds none. */
fun <T> String.strToList(cls: Class<T>): List<T>? = GsonUtil.fromJsonList(this, cls)
