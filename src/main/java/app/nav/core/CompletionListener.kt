/*
 * Single callback that signals that some piece of work has finished.
 */
package app.nav.core

interface CompletionListener {
    fun onComplete()
}
