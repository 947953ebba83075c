/*
 * Maps a T to an R; a Kotlin lambda can implement it.
 */
package media.model

/** 由一个值算出另一个值（广告过滤器等用）。 */
fun interface Transform<T, R> {
    fun apply(t: T): R
}
