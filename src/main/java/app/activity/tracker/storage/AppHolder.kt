/*
 * Holds the process-wide Application in a lateinit field that must be set before context or
 * getContext() is read, since both simply return it.
 */
package app.activity.tracker.storage

import android.app.Application
import android.content.Context

/**
 * 应用包裹
 */
object AppHolder
{
    /**
     * 应用
     */
    @JvmStatic
    lateinit var application: Application

    /**
     * 上下文
     */
    val context: Context
        @JvmName("context")
        get()
        {
            return application
        }

    @JvmStatic
    fun getContext(): Context = application
}
