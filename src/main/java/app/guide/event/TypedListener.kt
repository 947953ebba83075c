/*
 * Pairs an integer type with a callback that returns a Boolean.
 */
package app.guide.event

data class TypedListener(
    val type: Int, val listener: () -> Boolean
)
