/*
 * Parameterless action contract, used by BaseVmFragment to trigger its loading dialog.
 */
package app.ui.core.view.loading

interface ToastAction {

    fun run()

}
