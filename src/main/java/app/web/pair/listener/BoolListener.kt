/*
 * Declares a single-method functional interface that takes one Boolean, so it can be passed as a
 * lambda.
 */
package app.web.pair.listener

fun interface BoolListener {
    fun accept(used: Boolean)
}
