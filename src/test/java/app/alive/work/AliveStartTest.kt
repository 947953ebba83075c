package app.alive.work

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.activity.tracker.storage.AppHolder
import app.logging2.scheduler.LogScheduler
import app.network.api.AppConfigManager
import app.network.model.ApiResponse
import com.tz.gg.appproxy.wk.AliveStWork
import com.vellafen.api.manager.worker.ProxyWorker
import core.app.base.AppBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The stepped reports joined to the start: the keep-alive's first run, and the tracking switch after a config answer. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AliveStartTest {

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
    }

    /** The work of the worker class [name] (each request is tagged with it), once some is there. */
    private fun waitFor(workManager: WorkManager, name: String): List<WorkInfo> {
        val deadline = System.currentTimeMillis() + 5_000
        var infos = workManager.getWorkInfosByTag(name).get(5, TimeUnit.SECONDS)
        while (infos.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            infos = workManager.getWorkInfosByTag(name).get(5, TimeUnit.SECONDS)
        }
        return infos
    }

    @Test
    fun theStartQueuesTheKeepAliveAndEachConfigAnswerSchedulesTheTrackingSwitch() {
        val app = RuntimeEnvironment.getApplication() as AppBase
        assertTrue(app.appCallbacks().any { it is AliveStartCallback })

        // the start queued the keep-alive report's first run, on the WorkManager the app configures
        val keepAlive = waitFor(WorkManager.getInstance(app), AliveStWork::class.java.name)
        assertTrue(keepAlive.any { it.state == WorkInfo.State.ENQUEUED })

        // a WorkManager of this test's own for what follows
        val background = Executors.newSingleThreadExecutor()
        val configuration = Configuration.Builder().setExecutor(background).setTaskExecutor(background)
            .setDefaultProcessName(app.packageName).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(background)))
        AppHolder.application = app
        val workManager = WorkManager.getInstance(app)
        assertTrue(workManager.getWorkInfosByTag(ProxyWorker::class.java.name).get(5, TimeUnit.SECONDS).isEmpty())

        // a config answer arrives: the tracking switch is scheduled under its class name
        AppConfigManager.apiHolder.post(ApiResponse())
        shadowOf(Looper.getMainLooper()).idle()
        val scheduled = waitFor(workManager, ProxyWorker::class.java.name)
        assertEquals(1, workManager.getWorkInfosForUniqueWork(LogScheduler::class.java.name).get(5, TimeUnit.SECONDS).size)
        assertEquals(1, scheduled.size)
        assertEquals(WorkInfo.State.ENQUEUED, scheduled[0].state)
    }

    @Test
    fun aMissingFractionLeavesTheTrackingSwitchOff() {
        // No config answer gives the switch's fraction of the hour: it reads as 0, so the switch's
        // run asks for tracking off (a fraction of 1 would turn it on at every run).
        assertEquals(0f, LogScheduler().clampedFraction, 0f)
    }
}
