/*
 * Single-method callback that passes one Int index to its listener.
 */
package lottery.mvvm.animation.ui

interface IndexCallback {
    fun onIndexChanged(index: Int)
}
