/*
 * Single-method callback interface that hands one Boolean value to its implementer.
 */
package app.deviceinfo

interface Callback {
    fun accept(v: Boolean)
}
