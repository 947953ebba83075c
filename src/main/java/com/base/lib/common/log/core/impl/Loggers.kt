/*
 * Makes tagged loggers; create and forTag each return a new Logger.
 */
package com.base.lib.common.log.core.impl

/** Makes the tagged loggers. */
object Loggers {

    @JvmStatic
    fun create(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun forTag(tag: String): Logger = create(tag)
}
