/*
 * Drives the weather share dialog under Robolectric by opening it over a bare FragmentActivity
 * with a share text placed in ShareModelHolder. It then checks the card's text, the QR code
 * bitmap's size and the ShareModel's share event, both before and after tapping the share button.
 * Sharing writes the card to share.jpg in filesDir. Without the target package installed, a toast
 * appears. With it installed, an ACTION_SEND intent addressed to that package carries the file as
 * a FileProvider content URI.
 */
package app.weather.share

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.activity.tracker.storage.AppHolder
import app.base.event.Event
import app.feed.data.share.ShareData
import app.feed.holder.ShareModelHolder
import app.feed.ui.ShareHostFragment
import app.weather.viewmodel.ShareModel
import com.android.xpictsouf.tbctssquare.R
import media.model.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The weather share page: its card with the share text and a QR code, and a share that saves the card as a picture. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShareWeatherFragmentTest {

    /**
     * Sets AppHolder.application and the holder's share data before the dialog exists, so the card
     * built in show() finds both; each test calls this first.
     */
    private fun openCard(): ShareWeatherFragment {
        AppHolder.application = RuntimeEnvironment.getApplication()
        ShareModelHolder.instance.value = Resource(0, "", ShareData("Sunny, 15~27"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ShareWeatherFragment(ShareHostFragment())
        fragment.show(activity.supportFragmentManager, "share")
        // show() commits its fragment transaction asynchronously, so the main looper is run here
        // before requireView() is used by the caller.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /** Taps the WeChat button and waits until the saved card was handed on (or [done] says so). */
    private fun share(fragment: ShareWeatherFragment, done: () -> Boolean) {
        // The loop below runs the main looper and also sleeps, so work finishing on another thread
        // and posting back to the main thread can complete. It stops once done() is true or after
        // 5,000 ms without failing; the caller's asserts decide the outcome.
        fragment.requireView().findViewById<android.view.View>(R.id.btnShareWx)!!.performClick()
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theCardCarriesTextAndQrCodeAndSharingSavesItsPicture() {
        val fragment = openCard()
        val activity = fragment.requireActivity()

        val root = fragment.requireView()
        assertEquals("Sunny, 15~27", root.findViewById<TextView>(R.id.tvShareText)!!.text.toString())
        val qr = root.findViewById<ImageView>(R.id.ivShareQrcode)!!.drawable as BitmapDrawable
        // The expected QR side is 69dp converted to pixels and rounded. At density 1.0 this gives
        // 69; at 2.625, 181.125 + 0.5 = 181.625, which truncates to 181.
        val side = (activity.resources.displayMetrics.density * 69F + 0.5F).toInt()
        assertEquals(side, qr.bitmap.width)
        assertEquals(side, qr.bitmap.height)
        val shareModel = ViewModelProvider(activity).get(ShareModel::class.java)
        // Before any tap, the share event is still Resumed.
        assertTrue(shareModel.shareEvent.value is Event.Resumed)

        val saved = File(activity.filesDir, "share.jpg")
        // Deleting first means a non-zero length afterwards can only come from this share; a
        // missing file reports length 0.
        saved.delete()
        // With no target package installed, the toast marks the end of the share.
        share(fragment) { ShadowToast.getLatestToast() != null }
        assertTrue(shareModel.shareEvent.value is Event.Sharing)
        assertTrue(saved.length() > 0)
        // no share agent is installed: the page says so in a toast
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test
    fun aCardSharedWithTheAgentInstalledReachesIt() {
        val application = RuntimeEnvironment.getApplication()
        // Registering a PackageInfo under that name in the shadow package manager makes the app
        // see the share target as installed.
        shadowOf(application.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val fragment = openCard()
        val started = shadowOf(application)
        // peekNextStartedActivity leaves the intent in the queue, so nextStartedActivity below
        // still returns it.
        share(fragment) { started.peekNextStartedActivity() != null }

        val intent = started.nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("com.tencent.mm", intent.`package`)
        // the saved card, as the app's file provider hands it out
        val image = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The expected URI is the package name plus ".adsfileprovider" as authority, then the
        // ads_files path name and the file name.
        assertEquals("content://${application.packageName}.adsfileprovider/ads_files/share.jpg", image.toString())
        assertTrue(File(fragment.requireContext().filesDir, "share.jpg").length() > 0)
    }
}
