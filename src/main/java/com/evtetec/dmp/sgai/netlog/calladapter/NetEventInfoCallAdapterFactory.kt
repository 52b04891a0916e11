/*
 * A Retrofit call-adapter factory that recognizes InfoSingle and InfoCompletable return types. For
 * each, it asks an RxJava2 factory for the matching Single or Completable adapter and wraps the
 * result, so the stream also carries NetEventInfo. Any other return type, or a missing delegate
 * adapter, yields null, so Retrofit tries the next registered factory.
 */
package com.evtetec.dmp.sgai.netlog.calladapter

import io.reactivex.Completable
import io.reactivex.Scheduler
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import io.reactivex.Single

class NetEventInfoCallAdapterFactory(scheduler: Scheduler) : CallAdapter.Factory() {

    /**
     * Streams built by the delegate adapters subscribe on this scheduler.
     */
    private val delegateFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler)

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val type = getRawType(returnType)
        if (type == InfoSingle::class.java) {
            // For InfoSingle<User>, this is User, which becomes the body type Retrofit converts.
            val singleResultType: Type = getParameterUpperBound(0, returnType as ParameterizedType)
            val delegateAdapter = delegateFactory.get(ParameterizedSingle(arrayOf(singleResultType.javaClass)), annotations, retrofit)
            @Suppress("UNCHECKED_CAST")
            return if (null == delegateAdapter) null else SingleCallAdapter(singleResultType, delegateAdapter as CallAdapter<Any, Single<*>>)
        }
        if (type == InfoCompletable::class.java) {
            val delegateAdapter = delegateFactory.get(Completable::class.java, annotations, retrofit)
            @Suppress("UNCHECKED_CAST")
            return if (null == delegateAdapter) null else CompletableCallAdapter(Unit::class.java, delegateAdapter as CallAdapter<Any, Completable>)
        }
        return null
    }
}
