/*
 * Wraps one Lottie asset load as an Observable. Each subscription starts its own fromAsset call:
 * the success listener emits the composition and completes, and the failure listener emits the
 * error. Loads with the same cache key can be served from Lottie's cache.
 */
package com.base.lib.remote.call

import app.activity.tracker.storage.AppHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Loads the Lottie animation that [request] names and gives it once, or the error that stopped it.
 */
class RequestObservable(private val request: Request) : Observable<LottieComposition>() {

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        var disposed = false
        // Disposing only sets the flag that silences both listeners; the asset load itself keeps
        // going.
        observer.onSubscribe(object : Disposable {
            override fun dispose() {
                disposed = true
            }

            override fun isDisposed(): Boolean = disposed
        })
        LottieCompositionFactory.fromAsset(AppHolder.getContext(), request.assetName, request.cacheKey)
            .addListener { composition ->
                if (!disposed) {
                    observer.onNext(composition)
                    observer.onComplete()
                }
            }
            .addFailureListener { error ->
                if (!disposed) observer.onError(error)
            }
    }
}
