/*
 * Starts the ad-load step of startup. execute logs the feed fragment's description and installs a
 * result callback on the shared SessionManager session that decrements pendingCount and runs
 * onDone. It returns early if completeSession reports true. Otherwise it attaches change and
 * result observers bound to the session, launches StartupFlowBlock in the activity's lifecycle
 * scope, stores that job on the session and calls AppInitializer.triggerPendingStart.
 */
package app.scaffold.overlay

import androidx.lifecycle.lifecycleScope
import app.ad.action.AdRegistry
import media.model.ActionCallback
import app.debug.cache.AppInitializer
import app.network.api.AppConfigManager
import app.launch.simple.base.BaseTask
import app.permission.request.ui.ChangeObserver
import app.permission.request.ui.ResultObserver
import app.permission.request.ui.SessionManager
import app.scaffold.permission.StartupFlowBlock
import app.permission.request.ui.PermissionRequester
import app.util.text.codec.bytes.ArrayStringDecoder
import com.vellafen.openlib.ui.SimpleStartupActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import o000Oo0O.oO0OooOO.o0o000oO

class AdLoadTask(
    val activityHolder: SimpleStartupActivity.InitStep,
    val pendingCount: AtomicInteger,
    val onDone: Runnable,
) : BaseTask() {

    override fun execute() {
        PermissionRequester.createRequestFragment().info(
            ArrayStringDecoder.decode(byteArrayOf(), 50) +
                activityHolder.feedFragment.describe() + o0o000oO.oOOOO00O(byteArrayOf(), 221)
        )

        val session = SessionManager.instance
        val activity = activityHolder.activity

        // Register result callback — decrements pending and continues startup.
        session.resultCallback = ActionCallback<Boolean> { completed ->
            pendingCount.decrementAndGet()
            onDone.run()
        }

        // The callback is set before this call, so it is already in place when the method returns
        // early here.
        if (session.completeSession(ArrayStringDecoder.decode(byteArrayOf(), 245), false)) return

        // Register event observers on the session.
        AdRegistry.getInstance().changeEvent.observe(activity, ChangeObserver(session))
        AppConfigManager.getInstance().resultEvent.observe(activity, ResultObserver(session))

        // Launch coroutine in activity lifecycle scope.
        session.job = activity.lifecycleScope.launch(block = StartupFlowBlock(session))

        o0o000oO.oOOOO00O(byteArrayOf(), 69)
        AppInitializer.triggerPendingStart()
    }
}
