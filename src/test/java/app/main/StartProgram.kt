/*
 * The test asserts nothing and prints what it finds. It registers AndroidHost's hook, and only
 * then asks for the application, which is created lazily at that call. It lists the start-up
 * callbacks when the application is an AppBase, then builds and sets up the manifest's launcher
 * activity. Simulated time is advanced one second at a time, for up to 30 seconds, until that
 * activity starts another; that one activity is then set up as well. Any throwable on the way is
 * caught and its cause chain printed. The view tree of the last activity reached is printed by the
 * recursive dump.
 */
package app.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import core.app.base.AppBase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The program's start: Robolectric creates the Application that the manifest names and runs its
 * start-up (attachBaseContext, the manifest's providers as Android creates them ([AndroidHost]),
 * and onCreate with their callbacks); then the launcher activity of the manifest is opened and
 * what its screen holds is printed, or where the start stopped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LazyApplication(LazyLoad.ON)
class StartProgram {

    @Test
    fun start() {
        // This must run before getApplication: with LazyApplication the application is created by
        // that call, and the hook has to be registered by then to run at PRE_ON_CREATE.
        AndroidHost.prepare()
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        if (app is AppBase) {
            println("Start-up callbacks, in the order they ran:")
            for (callback in app.appCallbacks()) {
                println("  ${callback.javaClass.name} (priority ${callback.priority()})")
            }
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // A null intent or an intent without a component both mean there is no launcher to open.
        if (launch?.component == null) {
            println("STOPPED: the manifest names no launcher activity")
            return
        }
        var name = launch.component!!.className
        println("Launcher: $name")
        var activity: Activity? = null
        try {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<Activity>
            val controller = Robolectric.buildActivity(type, launch)
            // The activity is kept before setup, so that the screen of a launcher whose setup
            // throws can still be printed after the catch.
            activity = controller.get()
            controller.setup()
            shadowOf(Looper.getMainLooper()).idle()
            // The launcher may be a gate that opens the next screen after a while: follow it.
            var seconds = 0
            var next = shadowOf(activity).peekNextStartedActivity()
            // idleFor moves the looper's clock forward, so delayed posts become due; the loop
            // stops early as soon as a started activity is seen.
            while (next == null && seconds < 30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                seconds++
                next = shadowOf(activity).peekNextStartedActivity()
            }
            // Only one hop is followed; name is switched first, so a failure and the final
            // printout both name the second activity.
            if (next?.component != null) {
                println("Screen of $name before it opened ${next.component!!.className}:")
                dump(activity!!.window.decorView, "  ")
                name = next.component!!.className
                @Suppress("UNCHECKED_CAST")
                val nextType = Class.forName(name) as Class<Activity>
                val nextController = Robolectric.buildActivity(nextType, next)
                activity = nextController.get()
                nextController.setup()
                shadowOf(Looper.getMainLooper()).idle()
            }
        } catch (t: Throwable) {
            println("STOPPED while opening $name:")
            var cause: Throwable? = t
            while (cause != null) {
                println("  $cause")
                // Eight frames for each throwable in the cause chain.
                cause.stackTrace.take(8).forEach { println("      at $it") }
                cause = cause.cause
            }
        }
        // When no activity was created, for example when the class lookup failed, nothing more is
        // printed.
        val window = activity?.window ?: return
        println("Screen of $name:")
        dump(window.decorView, "  ")
    }

    /**
     * Each level of the tree is indented two more spaces than its parent.
     */
    private fun dump(view: View, indent: String) {
        val line = StringBuilder(indent).append(view.javaClass.name)
        if (view.id != View.NO_ID) {
            val id = try {
                // Ids that have no resource name make getResourceName throw, and the raw id is
                // then printed in hex instead.
                view.resources.getResourceName(view.id)
            } catch (e: Exception) {
                "0x" + Integer.toHexString(view.id)
            }
            line.append(" id=").append(id)
        }
        if (view is TextView && view.text.isNotEmpty()) {
            line.append(" text=\"").append(view.text).append('"')
        }
        if (view.visibility != View.VISIBLE) {
            // Anything other than VISIBLE is either GONE or INVISIBLE.
            line.append(if (view.visibility == View.GONE) " (gone)" else " (invisible)")
        }
        println(line)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                dump(view.getChildAt(i), "$indent  ")
            }
        }
    }
}
