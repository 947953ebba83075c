/*
 * Checks that clicking the about page's feedback entry hands GlobalRouter route parameters. Their
 * url is the Base64 of the app, project and lsn ids taken from the SdkInfo held by
 * ComponentHolder. The test swaps that SdkInfo, the router, the page held under "Contain:Fragment"
 * and the thread's uncaught-exception handler. restore puts each one back after every test, since
 * all of them are shared state that later tests would see.
 */
package app.about.feed

import android.app.Activity
import android.content.Context
import app.base.component.ComponentHolder
import app.base.core.route.GlobalRouter
import app.common.core.kit.ui.store.ExtraStore
import app.sdk.info.SdkInfo
import app.text.bytes.ByteStrings
import app.ui.container.FragmentContainerActivity
import app.web.bridge.Router
import com.android.xpictsouf.tbctssquare.R
import com.vellafen.openlib.ui.about.AboutFragment
import okio.ByteString.Companion.decodeBase64
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedLauncherTest {

    /**
     * Only the three ids that the feedback address carries get values of their own; every other
     * field is empty.
     */
    private class Ids : SdkInfo {
        override fun init(context: Context) {}
        override fun getAppId() = "app-7"
        override fun getAppKey() = ""
        override fun getAppName() = ""
        override fun getAppVersion() = ""
        override fun getChannel() = ""
        override fun getDeviceId() = ""
        override fun getLsn() = "lsn-9"
        override fun getOaid() = ""
        override fun getPackageName() = ""
        override fun getProjectId() = "prj-3"
        override fun onActivityCreated(activity: Activity) {}
    }

    /**
     * Captured when the test instance is built, before the test swaps them, so restore can put the
     * shared holders back.
     */
    private val before = ComponentHolder.componentProvider.manager
    private val thread = Thread.currentThread()
    private val handler = thread.uncaughtExceptionHandler

    @After
    fun restore() {
        ComponentHolder.componentProvider.manager = before
        ExtraStore.getInstance().put("Contain:Fragment", null)
        GlobalRouter.instance = null
        thread.uncaughtExceptionHandler = handler
    }

    @Test
    fun feedbackEntryOpensTheFeedbackPageWithTheAppIdsEncodedInItsAddress() {
        ComponentHolder.componentProvider.manager = Ids()
        GlobalRouter.instance = GlobalRouter()
        val page = AboutFragment()
        ExtraStore.getInstance().put("Contain:Fragment", page)
        Robolectric.buildActivity(FragmentContainerActivity::class.java).setup()
        // The router's page path is a hidden string: ARouter refuses it after the params are handed on.
        val failures = mutableListOf<Throwable>()
        // Exceptions raised while routing land in this list instead of failing the test, and the
        // last assertion checks where they came from.
        thread.setUncaughtExceptionHandler { _, e -> failures.add(e) }

        page.requireView().findViewById<android.view.View>(R.id.about_feedback)!!.performClick()

        // The parameters are read back under the router key, which is decoded the same way the
        // page reads it.
        val params = GlobalRouter.instance!!.get(ByteStrings.decode(byteArrayOf(), 55)) as Router.RouteParams?
        assertNotNull(params)
        // The url is Base64 text: it is decoded to bytes and read as UTF-8 before matching.
        val ids = params!!.url.decodeBase64()!!.utf8()
        // Each id follows its (hidden) key and "=", in the order app, project, lsn.
        assertTrue(ids, Regex(".*=app-7.*=prj-3.*=lsn-9").matches(ids))
        // Walks each failure's cause chain and accepts only failures raised inside ARouter's own
        // package. An empty list passes too, so the refusal is allowed but not required.
        assertTrue(failures.all { generateSequence(it) { c -> c.cause }.any { c -> c.javaClass.name.startsWith("com.alibaba.android.arouter.") } })
    }
}
