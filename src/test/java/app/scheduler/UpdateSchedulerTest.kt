package app.scheduler

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.activity.tracker.storage.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The network gate: open at first, and its probe scheduled as a piece of work. */
@RunWith(RobolectricTestRunner::class)
class UpdateSchedulerTest {

    @Test
    fun theGateIsOpenAtFirstAndItsProbeIsScheduled() {
        assertTrue(UpdateScheduler.enabled)
        val app = RuntimeEnvironment.getApplication()
        AppHolder.application = app
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())

        UpdateScheduler.scheduleNetworkUpdate(600)

        val infos = WorkManager.getInstance(app).getWorkInfosByTag("").get(5, TimeUnit.SECONDS)
        assertEquals(1, infos.size)
        assertEquals(WorkInfo.State.ENQUEUED, infos[0].state)
    }
}
