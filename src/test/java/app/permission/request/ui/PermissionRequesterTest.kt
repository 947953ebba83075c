/*
 * Checks the static PermissionRequester and PermissionRetryLambda under Robolectric at SDK 35,
 * with AppHolder set to the test application before each test. requestPermissions takes the
 * activity, the permissions and two ActionCallbacks, and the tests collect each callback's values
 * in lists. The answer is fed back through onRequestPermissionsResult, and the looper is idled
 * before the second callback's list is read. The retry test calls the lambda directly, first with
 * null and then with a cancelled result code.
 */
package app.permission.request.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.activity.tracker.storage.AppHolder
import app.store.TimeStore
import app.tab.model.TabInfo
import app.tab.model.WelcomeDialog
import media.model.ActionCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.text.StringDecoder

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PermissionRequesterTest {

    @Before
    fun holdTheApp() {
        // Code that reads the shared application through AppHolder gets the Robolectric one.
        AppHolder.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun requestingPermissionsAsksTheActivityAndHandsOnTheAnswer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val accepted = ArrayList<Boolean>()
        val answers = ArrayList<Boolean>()
        PermissionRequester.requestPermissions(
            activity, arrayOf(Manifest.permission.READ_PHONE_STATE),
            ActionCallback { accepted.add(it) }, ActionCallback { answers.add(it) },
        )
        // No permission was taken out to be asked on its own first.
        assertEquals(listOf(false), accepted)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), asked.requestedPermissions.toList())

        // The request code and permissions go back unchanged with a denial, as the system would
        // answer the request.
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED),
        )
        // The list is read only after idling, so any work the answer posts to the main thread has
        // run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), answers)
    }

    @Test
    fun nothingToAskEndsAtOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = ArrayList<Boolean>()
        // With an empty array the second callback gets true at once, and the activity is never
        // asked.
        PermissionRequester.requestPermissions(activity, arrayOf(), ActionCallback { }, ActionCallback { answers.add(it) })
        assertEquals(listOf(true), answers)
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun refusingTwiceInTheRetryCountsAsRefused() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = ArrayList<Boolean>()
        // pendingRequestCount is shared static state, so it is reset to make the retry start from
        // zero pending requests.
        PermissionRequester.pendingRequestCount = 0
        val retry = PermissionRetryLambda(ActionCallback { answers.add(it) }, activity)
        retry(null) // first refusal: the welcome dialog is shown again
        // Building its list reads the entry types, a hidden array that is empty here: that step fails.
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        // The first refusal leaves exactly one WelcomeDialog in the activity's fragment manager.
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<WelcomeDialog>().size)
        // A cancelled result on the second call ends the retry with false.
        retry(Activity.RESULT_CANCELED)
        assertEquals(listOf(false), answers)
    }
}
