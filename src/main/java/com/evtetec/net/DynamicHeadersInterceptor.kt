/*
 * Adds headers to each outgoing OkHttp request, asking the provider for a fresh map on every
 * intercept call. If the map is empty, the original request passes on untouched. Otherwise each
 * entry is set on a rebuilt copy, which then proceeds down the chain.
 */
package com.evtetec.net

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * [okhttp3.Interceptor] for injecting headers whose value are provided
 * by [headers].
 */
@Instrumented
class DynamicHeadersInterceptor(
    private val headers: RetrofitClient.RequestHeadersProvider
) : Interceptor {

    private fun chainHeaders(headersMap: Map<String, String>, chain: Interceptor.Chain): Request {
        return if (headersMap.isNotEmpty()) {
            val builder = chain.request().newBuilder()
            // header() replaces any value already present under the same name, so provided headers
            // override existing ones.
            headersMap.entries.forEach { (key, value) ->
                builder.header(key, value)
            }
            OkHttp3Instrumentation.build(builder)
        } else chain.request()
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chainHeaders(
            headers.headers(),
            chain
        )
    )
}
