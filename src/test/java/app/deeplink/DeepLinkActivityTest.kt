/*
 * Checks DeepLinkActivity. A browsable VIEW link with the package name as scheme and "open" as
 * host resolves to it through the manifest. A link with a path that matches no ad position
 * finishes the page, and so does a link with only a scheme.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeepLinkActivityTest {

    /**
     * Builds "<packageName>://open<path>" as a browsable VIEW intent, the form the manifest filter
     * is checked with.
     */
    private fun link(path: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("${RuntimeEnvironment.getApplication().packageName}://open$path"))
            .addCategory(Intent.CATEGORY_BROWSABLE)

    @Test
    fun anAppLinkOpensDeepLinkActivityWhichHandsItToTheUrlRouter() {
        val app = RuntimeEnvironment.getApplication()
        // Resolution goes through the installed manifest's intent filters, not through the
        // activity class.
        val resolved = app.packageManager.resolveActivity(link("/page"), 0)
        assertEquals(DeepLinkActivity::class.java.name, resolved!!.activityInfo.name)

        // The path is split by a hidden separator (empty here) into its parts; no ad position of
        // DeepLinkAd matches them, so the page logs the link and closes.
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, link("/page/7")).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLinkWithoutPathClosesAtOnce() {
        // Only a scheme: no host and no path.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${RuntimeEnvironment.getApplication().packageName}:"))
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
