package app.common.util.ext.args

import app.base.core.route.GlobalRouter

/** Takes the value put under [key] out of the store: a page reads its arguments once. */
fun GlobalRouter.take(key: String): Any? = remove(key)
