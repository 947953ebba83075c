package com.vellafen.openlib.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.main.MainActivity
import app.permission.request.ui.PermissionRetryLambda
import app.scaffold.overlay.ActivityStartupTask
import app.scaffold.overlay.AdLoadTask
import app.scaffold.overlay.OverlayFragment
import app.scaffold.overlay.PendingCountRunnable
import app.scaffold.overlay.ResumeBooleanConsumer
import app.scaffold.overlay.StartupCountConsumer
import app.scaffold.overlay.delayedCallbackCoroutine
import app.tab.model.WelcomeDialog
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The start-up gate, before the main screen: its tasks run in turn (the activity's own task, the
 * permission step, then [AdLoadTask], which waits until the session completes: the ad registry and
 * the app config are there, or the network wait is over), the start-up count is handed on after its
 * delay, then the overlay page shows until it reports its state, and the main screen opens.
 */
open class SimpleStartupActivity : AppCompatActivity(), BtnInterfaceObserver.Listener {

    /** Which step of the gate runs, for its log lines. */
    class StepInfo(val name: String, val index: Int) {
        fun describe(): String = name + index
    }

    /** A step of the gate: the activity it runs in and what the step is. */
    open class StartupStep(val activity: SimpleStartupActivity, val feedFragment: StepInfo)

    /** The first step: the start-up tasks. */
    class InitStep(activity: SimpleStartupActivity, feedFragment: StepInfo) : StartupStep(activity, feedFragment)

    private var mainOpened = false

    /** The view the overlay page shows in. */
    var contentId = View.NO_ID
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = FrameLayout(this)
        content.id = View.generateViewId()
        contentId = content.id
        setContentView(content)
        lifecycleScope.launch {
            ActivityStartupTask().execute()
            // The permission step: PermissionRequester's welcome dialog, its answer read by
            // PermissionRetryLambda: agreeing goes on; a refusal shows the dialog once more through
            // PermissionRequester, and from the second refusal it counts the answer is no. The start
            // goes on after the step.
            suspendCoroutine<Boolean> { continuation ->
                WelcomeDialog().showForResult(supportFragmentManager, null)
                    .subscribeBy(onNext = PermissionRetryLambda(ResumeBooleanConsumer(continuation), this@SimpleStartupActivity))
            }
            val pendingCount = AtomicInteger(1)
            suspendCoroutine<Boolean> { continuation ->
                AdLoadTask(
                    InitStep(this@SimpleStartupActivity, StepInfo(STEP_INIT, 0)),
                    pendingCount,
                    PendingCountRunnable(pendingCount, continuation),
                ).execute()
            }
            val count = Ref.IntRef()
            count.element = pendingCount.get()
            suspendCoroutine<Boolean> { continuation ->
                launch {
                    delayedCallbackCoroutine(
                        StartupCountConsumer(StartupStep(this@SimpleStartupActivity, StepInfo(STEP_STARTUP, 1)), continuation),
                        count,
                    )
                }
            }
            supportFragmentManager.beginTransaction()
                .add(contentId, OverlayFragment())
                .commitAllowingStateLoss()
        }
    }

    /** The overlay page is done (failed, closed or skipped): the main screen opens once. */
    override fun onOverlayState(state: Int) {
        openMain()
    }

    open fun openMain() {
        if (mainOpened || isFinishing) return
        mainOpened = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private companion object {
        const val STEP_INIT = "init"
        const val STEP_STARTUP = "startup"
    }
}
