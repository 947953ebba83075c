/*
 * Runs a permission flow on a FragmentActivity: a guide dialog and confirm fragment feed a boolean
 * callback, and a request sequence may ask for one particular permission on its own before the
 * rest. The public requestPermissions checks its early exits, splits that permission out, sends an
 * event, then passes the remainder to the private overload. The private overload writes the
 * outcome to PrefsStore and reports it through cancel. Dialog results are observed on the main
 * thread.
 */
package app.permission.request.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.debug.cache.EventDispatcher
import app.debug.cache.AppInitializer
import app.core.common.util.log.output.Logger
import app.common.storage.prefs.PrefsStore
import media.model.ActionCallback
import app.tab.model.WelcomeConfirmFragment
import app.tab.model.WelcomeDialog
import app.runtime.permission.PermissionRequestClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import o000Oo0O.oO0OooOO.o0o000oO
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

object PermissionRequester {

    @JvmField
    var pendingRequestCount = 0

    fun showPermissionFragment(
        activity: FragmentActivity,
        onNeverShowAgain: ActionCallback<Boolean>,
    ) {
        val guideDialog = WelcomeDialog()
        guideDialog.arguments = Bundle()
        guideDialog
            .showForResult(activity.supportFragmentManager, o0o000oO.oOOOO00O(byteArrayOf(), 140))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { index ->
                if (index == -1) {
                    onNeverShowAgain.accept(true)
                    return@subscribeBy
                }
                val confirmFragment = WelcomeConfirmFragment()
                confirmFragment.arguments = Bundle()
                confirmFragment
                    .showForResult(activity.supportFragmentManager, o00o0o.o00o0o(byteArrayOf(), 228))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                        onNeverShowAgain.accept(true)
                    })
            })
    }


    /**
     * Returns a Logger printer under a fixed tag; requestPermissions uses it for its entry log
     * line.
     */
    fun createRequestFragment(): Logger.Printer =
        Logger.tag(o0o000oO.oOOOO00O(byteArrayOf(), 177))

    fun requestPermissions(
        actionCallback: FragmentActivity,
        supportsAllowedPermission: Array<String>,
        accept: ActionCallback<Boolean>,
        cancel: ActionCallback<Boolean>,
    ) {

        createRequestFragment().print(o0o000oO.oOOOO00O(byteArrayOf(), 193))

        // No permission to be requested.
        if (supportsAllowedPermission.isEmpty()) {
            // An empty input array makes no request and reports true through cancel.
            cancel.accept(true)
            return
        }

        // On a first run, a stored true under this key ends the flow before any request, reporting
        // true through cancel.
        if (AppInitializer.isFirstRun() && PrefsStore.getBoolean(o0o000oO.oOOOO00O(byteArrayOf(), 94), false)) {
            cancel.accept(true)
            return
        }

        val rxPermission = PermissionRequestClient(actionCallback)

        // One permission is taken out of the list and requested on its own first.
        var hasNeverRequest = false
        // The filter keeps every permission except the one matched here, and hasNeverRequest
        // records whether that one appeared. For example, input [A, X] with X matching gives
        // permissions [A] and hasNeverRequest true.
        val permissions = supportsAllowedPermission.filter {
            val shouldRegular = it != o0o000oO.oOOOO00O(byteArrayOf(), 212)
            if (!shouldRegular) {
                hasNeverRequest = true
            }
            shouldRegular
        }.toTypedArray()

        EventDispatcher.dispatchEvent(
            o0o000oO.oOOOO00O(byteArrayOf(), 21),
            mapOf(o0o000oO.oOOOO00O(byteArrayOf(), 106) to o00o0o.o00o0o(byteArrayOf(), 217))
        )

        // accept is true after the separate permission's request completes or errors, and false
        // when that permission was absent. Either way the remaining list then goes to the private
        // overload.
        if (hasNeverRequest) {
            rxPermission.request(o00o0o.o00o0o(byteArrayOf(), 213))
                .doOnComplete {
                    accept.accept(true)
                    requestPermissions(rxPermission, permissions, cancel)
                }
                .doOnError {
                    accept.accept(true)
                    requestPermissions(rxPermission, permissions, cancel)
                }
                .subscribe({ }, { })
        } else {
            accept.accept(false)
            requestPermissions(rxPermission, permissions, cancel)
        }
    }

    private fun requestPermissions(
        actionCallback: PermissionRequestClient,
        permissions: Array<String>,
        cancel: ActionCallback<Boolean>
    ) {
        // An empty remainder, as when the input held only the separate permission, sends an event,
        // sets a flag and reports true without requesting anything.
        if (permissions.isEmpty()) {
            EventDispatcher.dispatchEvent(
                o00o0o.o00o0o(byteArrayOf(), 148),
                mapOf(o00o0o.o00o0o(byteArrayOf(), 220) to o0o000oO.oOOOO00O(byteArrayOf(), 186))
            )
            PrefsStore.putBoolean(o00o0o.o00o0o(byteArrayOf(), 69), true)
            cancel.accept(true)
            return
        }

        // Requests all remaining permissions together. An error stores false and reports false.
        // Each emitted result stores true and forwards the emitted boolean to cancel.
        actionCallback.request(*permissions)
            .subscribeBy(onError = {
                EventDispatcher.dispatchEvent(
                    o0o000oO.oOOOO00O(byteArrayOf(), 15),
                    mapOf(o0o000oO.oOOOO00O(byteArrayOf(), 24) to o00o0o.o00o0o(byteArrayOf(), 4))
                )
                PrefsStore.putBoolean(o0o000oO.oOOOO00O(byteArrayOf(), 47), false)
                cancel.accept(false)
            }, onNext = {
                EventDispatcher.dispatchEvent(
                    o00o0o.o00o0o(byteArrayOf(), 119),
                    mapOf(o00o0o.o00o0o(byteArrayOf(), 109) to o0o000oO.oOOOO00O(byteArrayOf(), 123))
                )
                PrefsStore.putBoolean(o0o000oO.oOOOO00O(byteArrayOf(), 47), true)
                cancel.accept(it)
            })

    }
}
