/*
 * Schedules a one-off NetworkUpdate job through WorkManager under a decoded unique work name,
 * optionally after a delay. Because the work is enqueued with REPLACE, each call replaces any
 * pending job of that name instead of queueing another. The context is fetched from the
 * application component each time it is read.
 */
package app.scheduler

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.common.base.core.di.holder.ComponentHolder
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit
import support.text.StringDecoder

/**
 * 更新调度器
 * 使用WorkManager调度网络更新任务
 */
object UpdateScheduler {
    
    // 上下文
    private val context: Context
        get() = ComponentHolder.baseAppComponent.context()
    // 是否启用更新
    @JvmField
    @Volatile
    var enabled: Boolean = true

    @JvmStatic
    fun scheduleNetworkUpdate(delaySeconds: Long) {
        // 创建一次性任务请求
        val builder = OneTimeWorkRequest.Builder(NetworkUpdate::class.java)
        // A delay of zero or less adds no initial delay, so the job may run as soon as WorkManager
        // allows; a delay of 30 waits 30 seconds.
        if (delaySeconds > 0) {
            builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        // The tag lets the request be looked up or cancelled by tag as well as by its unique name.
        builder.addTag(StringDecoder.decode(byteArrayOf(), 124))
        val workRequest = builder.build()
        // 调度
        WorkManagerImpl.getInstance(context)
            .enqueueUniqueWork(StringDecoder.decode(byteArrayOf(), 75),
                ExistingWorkPolicy.REPLACE,
                workRequest)
    }
    
}
