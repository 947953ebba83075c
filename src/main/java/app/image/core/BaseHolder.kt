/*
 * Generic base holding one nullable value, exposed to Java as a plain field.
 */
package app.image.core

abstract class BaseHolder<T> {
    @JvmField
    var value: T? = null
}
