package ad.sdk.api.biz.logging

import app.logging.Logger

/** 按分类记一条信息日志。 */
fun Logger.log(category: String, message: String) = info(category, message, null)
