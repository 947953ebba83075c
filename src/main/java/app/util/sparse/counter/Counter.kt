/*
 * A single-method contract for anything that can report an integer count.
 */
package app.util.sparse.counter

interface Counter {
    fun getCount(): Int
}
