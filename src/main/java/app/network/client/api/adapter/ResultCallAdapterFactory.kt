/*
 * Lets Retrofit service methods declared to return a Deferred run as asynchronous calls. get
 * accepts only parameterized Deferred return types and builds a DeferredCallAdapter for the type
 * argument. Its adapt enqueues the call at once and returns a CompletableDeferred that the
 * Retrofit callback completes, through the executor when one is set. Cancelling that Deferred
 * cancels the underlying call.
 */
package app.network.client.api.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts the service methods that return [Deferred]: the call runs when the method is called,
 * and the Deferred completes with the response body, or fails with the HTTP or network error.
 * Results are handed on through [callbackExecutor] when one is given.
 */
class ResultCallAdapterFactory(private val callbackExecutor: Executor?) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not take the type, so other factories
        // are asked; a method returning Call<Foo> passes through untouched.
        if (getRawType(returnType) != Deferred::class.java) return null
        // A bare Deferred with no type argument fails here with IllegalStateException, since the
        // body type cannot be read from it.
        check(returnType is ParameterizedType) { "Deferred return type must be parameterized as Deferred<Foo>" }
        // For Deferred<out User> the upper bound User is the type the converters decode the body
        // into.
        return DeferredCallAdapter<Any>(getParameterUpperBound(0, returnType), callbackExecutor)
    }

    private class DeferredCallAdapter<T>(
        private val responseType: Type,
        private val callbackExecutor: Executor?
    ) : CallAdapter<T, Deferred<T>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // Only cancellation reaches the call; normal completion or failure of the Deferred
            // leaves the call as it is.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) call.cancel()
            }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    deliver {
                        val body = response.body()
                        // A 2xx answer whose body is null, such as a 204, also fails with
                        // HttpException, because the Deferred is only completed with a non-null
                        // body.
                        if (response.isSuccessful && body != null) {
                            deferred.complete(body)
                        } else {
                            deferred.completeExceptionally(HttpException(response))
                        }
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    deliver { deferred.completeExceptionally(t) }
                }
            })
            return deferred
        }

        private fun deliver(block: () -> Unit) {
            val executor = callbackExecutor
            // With no executor the block runs directly on the thread that delivered the callback.
            if (executor == null) block() else executor.execute(block)
        }
    }
}
