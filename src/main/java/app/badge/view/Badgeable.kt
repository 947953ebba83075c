/*
 * Contract for views showing a plain marker or a numeric badge.
 */
package app.badge.view

interface Badgeable {
    fun setBadge(status: Boolean)
    fun setBadge(number: Int)
}
