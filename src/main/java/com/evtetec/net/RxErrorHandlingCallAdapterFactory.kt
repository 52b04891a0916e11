/*
 * Wraps RxJava2CallAdapterFactory so that Rx-returning service methods report their failures as
 * RetrofitException. get asks the inner factory for an adapter and wraps any adapter it returns.
 * adapt lets the inner adapter build the Rx type, then attaches an error mapper that uses
 * asRetrofitException. Single, Observable and Completable are mapped this way. Any other adapted
 * type is returned without mapping.
 */
package com.evtetec.net

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RxErrorHandlingCallAdapterFactory : CallAdapter.Factory {

    /**
     * Set once by a constructor. The scheduler variant makes the inner factory subscribe its calls
     * on that scheduler.
     */
    private val callAdapterFactory: RxJava2CallAdapterFactory

    constructor() {
        this.callAdapterFactory = RxJava2CallAdapterFactory.create()
    }

    constructor(scheduler: Scheduler) {
        this.callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler)
    }

    private constructor(callAdapterFactory: RxJava2CallAdapterFactory) {
        this.callAdapterFactory = callAdapterFactory
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null result means the return type is not one this factory handles, so Retrofit moves
        // on to the next factory.
        val adapter = callAdapterFactory.get(returnType, annotations, retrofit)
        return adapter?.let { RxCallAdapterWrapper(it) }
    }

    /** Call adapter that maps generic errors to [RetrofitException]. */
    class RxCallAdapterWrapper<R>(private val wrapped: CallAdapter<R, *>) : CallAdapter<R, Any> {

        /**
         * Delegating here means converters decode the same body type as they would without the
         * wrapper.
         */
        override fun responseType(): Type {
            return wrapped.responseType()
        }

        override fun adapt(call: Call<R>): Any {
            @Suppress("unchecked_cast")
            val eventually = wrapped.adapt(call)

            // onErrorResumeNext swaps the original error for the mapped one, so subscribers
            // receive a RetrofitException instead of an HttpException or IOException.
            return when (eventually) {
                is Single<*> ->  (eventually as Single<Any>)
                    .onErrorResumeNext { throwable: Throwable ->
                        Single.error(asRetrofitException(throwable))
                    }

                is Observable<*> -> (eventually as Observable<Any>)
                    .onErrorResumeNext { throwable: Throwable ->
                        Observable.error(asRetrofitException(throwable))
                    }

                is Completable -> eventually
                    .onErrorResumeNext { throwable: Throwable ->
                        Completable.error(asRetrofitException(throwable))
                    }

                else -> eventually!!
            }
        }
    }
}
