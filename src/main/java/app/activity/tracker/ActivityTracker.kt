/*
 * Keeps a process-wide record of activity lifecycle state and passes each lifecycle event on to
 * other listeners. When a LifecycleCallbacks instance receives platform events, each handler logs
 * the event and updates the shared lists and the resumed flag where relevant. Only then does it
 * forward the same event to every entry in callbacks, so listeners always see already-updated
 * state. The lists and the flag are public and mutable, and they belong to the single instance
 * exposed through instance.
 */
package app.activity.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.activity.tracker.storage.LogChannel
import app.text.bytes.ByteStrings
import common.observe.ObservableValue
import support.strings.StringDecryptorUtil

class ActivityTracker {

    companion object {
        /**
         * The instance is created on first access, but the constructor stays public, so other
         * instances with separate state can still exist.
         */
        val instance by lazy {
            ActivityTracker()
        }

        init {
            StringDecryptorUtil.decrypt(byteArrayOf(), 12)
        }
    }

    /**
     * Listeners are called in insertion order, and changing this list from inside a forwarded
     * callback would make forEach throw ConcurrentModificationException.
     */
    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()

    /**
     * Entries are added on create and removed on destroy, so this holds every created activity
     * that is not yet destroyed, including stopped ones.
     */
    val startedActivities = ArrayList<Activity>()

    val resumedActivities = ArrayList<Activity>()

    // true while at least one activity is resumed
    val resumed = ObservableValue(false)

    /**
     * Each handler does its bookkeeping before forwarding, so a listener reading the lists sees
     * the activity already added or removed.
     */
    inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            LogChannel.info(ByteStrings.decode(byteArrayOf(), 49), ByteStrings.decode(byteArrayOf(), 35) + activity)
            startedActivities.add(activity)
            callbacks.forEach { callback ->
                callback.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            LogChannel.info(ByteStrings.decode(byteArrayOf(), 100), StringDecryptorUtil.decrypt(byteArrayOf(), 78) + activity)
            callbacks.forEach { callback ->
                callback.onActivityStarted(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            LogChannel.info(StringDecryptorUtil.decrypt(byteArrayOf(), 165), ByteStrings.decode(byteArrayOf(), 94) + activity)
            resumedActivities.add(activity)
            // For example, when the user moves from A to B, A is paused first, so the flag goes
            // from true to false, then B's resume sets it back to true.
            resumed.setValue(resumedActivities.size > 0)
            callbacks.forEach { callback ->
                callback.onActivityResumed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            LogChannel.info(StringDecryptorUtil.decrypt(byteArrayOf(), 3), ByteStrings.decode(byteArrayOf(), 2) + activity)
            // This removes the first matching entry, and an activity that was never added leaves
            // the list unchanged.
            resumedActivities.remove(activity)
            resumed.setValue(resumedActivities.size > 0)
            callbacks.forEach { callback ->
                callback.onActivityPaused(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            LogChannel.info(ByteStrings.decode(byteArrayOf(), 255), StringDecryptorUtil.decrypt(byteArrayOf(), 137) + activity)
            callbacks.forEach { callback ->
                callback.onActivityStopped(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            LogChannel.info(StringDecryptorUtil.decrypt(byteArrayOf(), 43), StringDecryptorUtil.decrypt(byteArrayOf(), 20) + activity)
            callbacks.forEach { callback ->
                callback.onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            LogChannel.info(StringDecryptorUtil.decrypt(byteArrayOf(), 6), StringDecryptorUtil.decrypt(byteArrayOf(), 223) + activity)
            startedActivities.remove(activity)
            callbacks.forEach { callback ->
                callback.onActivityDestroyed(activity)
            }
        }
    }

}
