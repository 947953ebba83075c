package app.scheduler

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.activity.tracker.storage.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The network gate: open at first, and its probe scheduled as a piece of work. */
@RunWith(RobolectricTestRunner::class)
class UpdateSchedulerTest {

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theGateIsOpenAtFirstAndItsProbeIsScheduled() {
        assertTrue(UpdateScheduler.enabled)
        val app = RuntimeEnvironment.getApplication()
        AppHolder.application = app
        // the start may have made the default WorkManager already (the Application configures it): this test puts its own
        val background = Executors.newSingleThreadExecutor()
        val configuration = Configuration.Builder().setExecutor(background).setTaskExecutor(background).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(background)))

        UpdateScheduler.scheduleNetworkUpdate(600)

        val infos = WorkManager.getInstance(app).getWorkInfosByTag("").get(5, TimeUnit.SECONDS)
        assertEquals(1, infos.size)
        assertEquals(WorkInfo.State.ENQUEUED, infos[0].state)
    }
}
