/*
 * Runs as a WorkManager worker that checks connectivity by opening a TCP connection to port 80 of
 * a fixed host, then stores the outcome in UpdateScheduler.enabled and schedules the next check
 * itself. startWork passes the shared StartWorkAction resolver to CallbackToFutureAdapter, which
 * starts the probe on a background coroutine. Both the success and failure paths complete the
 * future with success before rescheduling. The delay is 1500 after a failed probe and
 * Durations.secondDelta(60) after a successful one.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import support.text.StringDecoder
import app.logging.Logger
import app.scheduler.UpdateScheduler
import com.google.common.util.concurrent.ListenableFuture
import app.text.bytes.ByteStrings
import com.utils.time.unit.convert.Durations
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class NetworkUpdate(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters){

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(
            StartWorkAction
        )
    }

    /**
     * A single object serves every run, and each attachCompleter call launches its own coroutine.
     */
    object StartWorkAction  : CallbackToFutureAdapter.Resolver<Result>{
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.Default) {
                try {
                    // Создаем простое TCP соединение
                    val socket = Socket()
                    socket.soTimeout = 5000 // 5 секунд таймаут

                    val address = InetSocketAddress(
                        StringDecoder.decode(
                            byteArrayOf(-72, -49, -72, -106, -12, -107, -4, -104, -19, -61, -96, -49, -94),
                            207
                        ),
                        80
                    )
                    // An unreachable host or a refused connection makes connect throw, which sends
                    // control to the catch block.
                    socket.connect(address)

                    // connect either succeeds or throws, so this is true whenever it is reached,
                    // and enabled is set true on this path.
                    val connected = socket.isConnected
                    socket.close()
                    logger.info(ByteStrings.decode(byteArrayOf(), 105) + connected)
                    UpdateScheduler.enabled = connected

                } catch (e: Exception) {
                    // Если проверка не прошла, считаем что интернета нет
                    logger.error(ByteStrings.decode(byteArrayOf(), 41))
                    UpdateScheduler.enabled = false
                    // The result is success even when the probe fails, so WorkManager does not
                    // retry the work; UpdateScheduler arranges the next check instead.
                    completer.set(Result.success())
                    UpdateScheduler.scheduleNetworkUpdate(1500)
                    return@launch
                }
                completer.set(Result.success())
                UpdateScheduler.scheduleNetworkUpdate(Durations.secondDelta(60))
            }
            // CallbackToFutureAdapter uses the returned object only as a label in the future's
            // toString.
            return ByteStrings.decode(byteArrayOf(), 200)
        }
    }

    companion object{
        init {
            // Строка декодируется при загрузке класса, результат не сохраняется
            ByteStrings.decode(byteArrayOf(), 46)
        }
        /**
         * This is a custom getter, so Logger.get runs on every access rather than once.
         */
        private val logger: Logger
            get() = Logger.get(ByteStrings.decode(byteArrayOf(), 174))

    }
}
