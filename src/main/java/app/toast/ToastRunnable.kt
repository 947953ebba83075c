/*
 * Runnable that shows its message through ToastHelper; null shows nothing.
 */
package app.toast

class ToastRunnable(private val sequence: CharSequence?) : Runnable {
    override fun run() {
        ToastHelper.showToast(sequence)
    }
}
