/*
 * Contract pairing a suspending boolean result with delay, priority and enabled-flag accessors.
 */
package app.ad.tracking

interface ImageState {
    suspend fun awaitResult(): Boolean
    fun getDelay(delay: Int): Long
    fun getPriority(refresh: Boolean): Int
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
}
