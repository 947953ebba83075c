package app.widget.hot

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.activity.tracker.storage.AppHolder
import app.ad.tracking.DefaultImageState
import com.vellafen.api.manager.worker.ProxyWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HotWidgetTest {

    /** A job the proxy runs: counts its runs, and asks to stop after the second. */
    class CountingJob : DefaultImageState() {
        override suspend fun awaitResult(): Boolean {
            runs++
            return true
        }

        override fun isEnabled() = runs < 2

        override fun getDelay(delay: Int): Long = 0L

        companion object {
            @Volatile
            var runs = 0
        }
    }

    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        val background = Executors.newSingleThreadExecutor()
        // A WorkManager made earlier in this run (by the start-up provider or another test class) stays
        // the default one, and initialize() would keep it: this test puts its own, with its own executors.
        // Robolectric leaves applicationInfo.processName null, so WorkManager would take this for a
        // secondary process and its greedy scheduler would never run work: name the default process.
        val configuration = Configuration.Builder().setExecutor(background).setTaskExecutor(background)
            .setDefaultProcessName(AppHolder.application.packageName).build()
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(AppHolder.application, configuration, WorkManagerTaskExecutor(background))
        )
        workManager = WorkManager.getInstance(AppHolder.application)
        CountingJob.runs = 0
    }

    @After
    fun tearDown() {
        // the next test starts a WorkManager of its own over its own application
        WorkManagerImpl.setDelegate(null)
    }

    private fun infos(name: String): List<WorkInfo> {
        shadowOf(Looper.getMainLooper()).idle()
        return workManager.getWorkInfosForUniqueWork(name).get(5, TimeUnit.SECONDS)
    }

    @Test
    fun scheduledJobWaitsItsDelayUnderItsClassName() {
        ProxyWorker.scheduleWorker(CountingJob::class.java, TimeUnit.MINUTES.toMillis(10))
        val work = infos(CountingJob::class.java.name)
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work[0].state)
        assertEquals(0, CountingJob.runs)

        ProxyWorker.cancelWorker(CountingJob::class.java)
        val deadline = System.currentTimeMillis() + 5_000
        while (infos(CountingJob::class.java.name)[0].state != WorkInfo.State.CANCELLED &&
            System.currentTimeMillis() < deadline
        ) {
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.CANCELLED, infos(CountingJob::class.java.name)[0].state)
    }

    @Test
    fun proxyRunsTheJobAndReschedulesItWhileItStaysEnabled() {
        ProxyWorker.scheduleWorker(CountingJob::class.java, 0L)
        val deadline = System.currentTimeMillis() + 10_000
        while (CountingJob.runs < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, CountingJob.runs)
        // after the second run the job is no longer enabled: nothing is left waiting
        while (System.currentTimeMillis() < deadline &&
            infos(CountingJob::class.java.name).any { !it.state.isFinished }
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(infos(CountingJob::class.java.name).all { it.state == WorkInfo.State.SUCCEEDED })
    }
}
