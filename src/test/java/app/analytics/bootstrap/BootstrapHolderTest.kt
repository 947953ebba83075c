/*
 * Checks that without a privacy provider, BootstrapHolder falls back to NoopPrivacyPolicy. It
 * shares that instance with its policy LiveData, reports tracking off, and refuses to switch
 * tracking on.
 */
package app.analytics.bootstrap

import app.activity.tracker.storage.AppHolder
import app.analytics.bootstrap.privacy.NoopPrivacyPolicy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BootstrapHolderTest {

    @Test
    fun withoutThePrivacyProviderTrackingStaysOffAndCannotBeSwitched() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.application = app
        val holder = BootstrapHolder.instance
        assertTrue(holder.privacyPolicy is NoopPrivacyPolicy)
        assertSame(holder.privacyPolicy, holder.policy.value)
        assertFalse(holder.privacyPolicy.isTrackingEnabled(app))
        // setTrackingEnabled returns false: the switch is refused, not applied.
        assertFalse(holder.privacyPolicy.setTrackingEnabled(app, true))
    }
}
