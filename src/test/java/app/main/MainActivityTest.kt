package app.main

import android.content.Intent
import androidx.core.content.ContextCompat
import com.android.xpictsouf.tbctssquare.R
import com.vellafen.openlib.ui.SimpleStartupActivity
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
class MainActivityTest {

    @Test
    fun mainActivityAfterTheLauncherGateAsksTheRouterForItsPage() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher is the start-up gate, which opens this page when it is done (SimpleStartupActivityTest).
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SimpleStartupActivity::class.java.name, launch.component!!.className)

        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
        val error = runCatching { controller.setup() }.exceptionOrNull()

        // The page colours its status bar, then asks the router for the fragment of its route.
        // That route is a hidden string, so the router stops the page here: ARouter refuses the
        // empty path (or, before the start has set ARouter up, refuses to be used at all).
        assertEquals(ContextCompat.getColor(app, R.color.we1), controller.get().window.statusBarColor)
        val routerError = generateSequence(error) { it.cause }
            .firstOrNull { it.javaClass.name.startsWith("com.alibaba.android.arouter.exception.") }
        assertTrue(routerError!!.stackTrace.any { it.className == MainActivity::class.java.name && it.methodName == "initFragment" })
    }
}
