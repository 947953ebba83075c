/*
 * When nothing is missing, emits true straight away. Otherwise it registers a one-off launcher in
 * the activity's result registry under a new key, asks only for the missing permissions, and emits
 * whether every one of them came back granted. Disposing before the answer unregisters the
 * launcher.
 */
package app.runtime.permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks the user for runtime permissions from [activity]: [request] emits once whether every
 * permission asked for is granted, then completes.
 */
class PermissionRequestClient(private val activity: FragmentActivity) {

    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // An empty argument list leaves nothing missing and so also emits true.
        if (missing.isEmpty()) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        // The counter is shared by every client, so each request gets its own registry key; for
        // example, the second request in the process uses permission_request_2.
        val key = "permission_request_" + counter.incrementAndGet()
        val launcher = activity.activityResultRegistry.register(
            key,
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            emitter.onNext(missing.all { result[it] == true })
            emitter.onComplete()
        }
        emitter.setCancellable { launcher.unregister() }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        private val counter = AtomicInteger()
    }
}
