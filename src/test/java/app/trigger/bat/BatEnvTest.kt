/*
 * Tests the gate that holds a trigger back for a page time after a show. BatEnv.batConfigLazy
 * gives a shared recorder whose canShow turns false once recordShow is called. checkIntervalPassed
 * returns normally while showing is allowed and throws otherwise. The second test records a show
 * far enough in the past that the gate lets the trigger go.
 */
package app.trigger.bat

import app.activity.tracker.storage.AppHolder
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BatEnvTest {

    @Test
    fun batTriggerIsHeldBackWithinThePageTimeAfterAShow() = runBlocking {
        AppHolder.application = RuntimeEnvironment.getApplication()
        val recorder = BatEnv.batConfigLazy.value
        assertTrue(recorder.canShow())
        // With no show recorded, the check passes without throwing.
        BatEnv.checkIntervalPassed()

        recorder.recordShow()
        assertFalse(recorder.canShow())
        // The refusal (AdsException 1025) builds its message with the inline XOR loop over the
        // hidden bytes, which are empty here, so the refusal surfaces as the loop's exception.
        val refused = try {
            BatEnv.checkIntervalPassed()
            // Reaching this line means the check let the trigger through, which this test counts
            // as a failure.
            false
        } catch (e: AdsException) {
            e.code == 1025
        } catch (e: ArrayIndexOutOfBoundsException) {
            true
        }
        assertTrue("a show within the page time must be refused", refused)
    }

    @Test
    fun aShowLongerAgoThanThePageTimeLetsTheTriggerGo() = runBlocking {
        AppHolder.application = RuntimeEnvironment.getApplication()
        // Backdating the show by 121,000 ms, just over two minutes, puts it outside the page time,
        // so the recorder allows a show again.
        BatEnv.batConfigLazy.value.recordShow(System.currentTimeMillis() - 121_000L)
        BatEnv.checkIntervalPassed()
        assertTrue(BatEnv.batConfigLazy.value.canShow())
    }
}
