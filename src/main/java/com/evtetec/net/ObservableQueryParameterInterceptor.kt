/*
 * Appends query parameters to each request from the latest set emitted by an Rx source. The
 * constructor subscribes at once and caches emissions in a BehaviorRelay, so intercept reads a
 * value without blocking. If the source errors or stays silent for 60 seconds, the error is logged
 * and the subscription ends. The relay then keeps its last set, or gets an empty set if nothing
 * was ever emitted.
 */
package com.evtetec.net

import android.annotation.SuppressLint
import com.evtetec.log.DevLog
import com.evtetec.model.core.QueryParameter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

private const val OBSERVABLE_TIME_OUT_IN_SECONDS: Long = 60

/**
 * [Interceptor] for intercepting requests and appending [QueryParameter].
 *
 * [queryParameterSource] is observed until it goes [OBSERVABLE_TIME_OUT_IN_SECONDS] seconds without emitting.
 *
 * @param queryParameterSource An [Observable] that will constantly supply [QueryParameter] to be added to a request
 * @param computationScheduler The [Scheduler] to use internally to monitor [queryParameterSource].
 */
@SuppressLint("CheckResult")
@Instrumented
class ObservableQueryParameterInterceptor(
    queryParameterSource: Observable<Set<QueryParameter>>,
    computationScheduler: Scheduler = Schedulers.computation()
) : Interceptor {
    /**
     * Stays null until the first emission; queryParameters() reads null as no parameters.
     */
    private val relay = BehaviorRelay.create<Set<QueryParameter>>()

    init {
        // The timeout restarts after each emission, so a source that emits every 30 seconds is
        // followed indefinitely.
        queryParameterSource.timeout(OBSERVABLE_TIME_OUT_IN_SECONDS, TimeUnit.SECONDS, computationScheduler)
            .doOnError { error ->
                DevLog.error(error)
            }
            .onErrorResumeNext(Observable.empty())
            .switchIfEmpty(Observable.just(emptySet()))
            .subscribe(relay)
    }

    private fun addQueryParameters(request: Request, queryParameters: Set<QueryParameter>): Request {
        val urlBuilder: HttpUrl.Builder = request.url.newBuilder()

        queryParameters.forEach { queryParameter ->
            if (queryParameter.applyEncoding) {
                // Keys and values are percent-encoded by OkHttp here; the other branch adds them
                // as already encoded.
                urlBuilder.addQueryParameter(queryParameter.key, queryParameter.value)
            } else {
                urlBuilder.addEncodedQueryParameter(queryParameter.key, queryParameter.value)
            }
        }

        return OkHttp3Instrumentation.build(request.newBuilder().url(urlBuilder.build()))
    }

    private fun queryParameters(): Set<QueryParameter> = relay.value ?: emptySet()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val queryParameters = queryParameters()

        // With no parameters the request is passed on as is, with no URL rebuild.
        val finalRequest = if (queryParameters.isEmpty()) {
            request
        } else {
            addQueryParameters(request, queryParameters)
        }

        return chain.proceed(finalRequest)
    }
}
