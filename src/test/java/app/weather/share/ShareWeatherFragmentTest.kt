package app.weather.share

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.activity.tracker.storage.AppHolder
import app.base.event.Event
import app.feed.data.share.ShareData
import app.feed.holder.ShareModelHolder
import app.feed.ui.FeedFragment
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

    @Test
    fun theCardCarriesTextAndQrCodeAndSharingSavesItsPicture() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        ShareModelHolder.instance.value = Resource(0, "", ShareData("Sunny, 15~27"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val wrap = FeedFragment()
        val fragment = ShareWeatherFragment(wrap)
        fragment.show(activity.supportFragmentManager, "share")
        shadowOf(Looper.getMainLooper()).idle()

        val root = fragment.requireView()
        assertEquals("Sunny, 15~27", root.findViewById<TextView>(R.id.tvShareText)!!.text.toString())
        val qr = root.findViewById<ImageView>(R.id.ivShareQrcode)!!.drawable as BitmapDrawable
        val side = (activity.resources.displayMetrics.density * 69F + 0.5F).toInt()
        assertEquals(side, qr.bitmap.width)
        assertEquals(side, qr.bitmap.height)
        val shareModel = ViewModelProvider(activity).get(ShareModel::class.java)
        assertTrue(shareModel.shareEvent.value is Event.Resumed)

        val saved = File(activity.filesDir, "share.jpg")
        saved.delete()
        root.findViewById<android.view.View>(R.id.btnShareWx)!!.performClick()
        val deadline = System.currentTimeMillis() + 5_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(shareModel.shareEvent.value is Event.Sharing)
        assertTrue(saved.length() > 0)
        // the social stand-in has no share agent: the page says so in a toast
        assertNotNull(ShadowToast.getLatestToast())
    }
}
