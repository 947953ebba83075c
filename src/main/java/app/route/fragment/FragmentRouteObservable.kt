/*
 * Wraps one ARouter lookup in an Observable. Each subscription creates a disposable, hands it to
 * the observer, then runs the lookup synchronously on the subscribing thread. A Fragment result is
 * emitted and then completed. Any other result, null included, ends in onError with a message
 * holding the route.
 */
package app.route.fragment

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * 通过 ARouter 路由拿到 Fragment 并发射；未找到时发 onError。
 */
class FragmentRouteObservable(val route: String) :
    Observable<Fragment>() {
    inner class RouteFragmentDisposable(val observer: Observer<in Fragment>) :
        MainThreadDisposable(), Runnable {
        /**
         * Disposing only sets the flag that run checks, because there is nothing here to release.
         */
        override fun onDispose() {
        }

        override fun run() {
            ARouter.getInstance()
            val target = ARouter.getInstance().build(route)
                .navigation()
            if (target !is Fragment) {
                if (!isDisposed) {
                    observer.onError(
                        NullPointerException(
                            o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 9) + route + ')'
                        )
                    )
                }
                return
            }
            if (!isDisposed) {
                observer.onNext(target)
                observer.onComplete()
            }
        }
    }

    override fun subscribeActual(observer: Observer<in Fragment>) {
        val disposable = RouteFragmentDisposable(observer)
        observer.onSubscribe(disposable)
        // Runs after onSubscribe so the observer can dispose before any signal is sent.
        disposable.run()
    }
}
