package async.schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The scheduler that the app's background reads and writes run on. */
object RxSchedulers {

    @JvmStatic
    fun scheduler(): Scheduler = Schedulers.io()
}
