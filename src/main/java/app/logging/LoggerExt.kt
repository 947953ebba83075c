package app.logging

/** 按分类记一条信息日志。 */
fun Logger.info(category: String, message: String) = info(category, message, null)
