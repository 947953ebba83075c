/*
 * A mutable Int holder that lets createDrawable increment a count its caller reads.
 */
package app.view.drawable

class Counter(@JvmField var value: Int)
