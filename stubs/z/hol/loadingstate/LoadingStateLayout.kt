// Stand-in for the z.hol loading-state library (not served by a registry): the listener its loading-state layouts call when the user taps the empty or the error view.
package z.hol.loadingstate

class LoadingStateLayout {

    interface OnReloadingListener {
        fun onEmptyReloading()

        fun onErrorReloading()
    }
}
