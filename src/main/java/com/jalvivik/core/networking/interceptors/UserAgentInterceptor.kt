/*
 * An OkHttp interceptor that sets the User-Agent header on each request to the configured value
 * before passing the request down the chain.
 */
package com.jalvivik.core.networking.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

@Instrumented
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws ClassCastException if the chain is not a RealInterceptorChain.
        val original = chain as RealInterceptorChain
        val builder = original.request().newBuilder()
        // addHeader appends, so the old header is removed first to leave exactly one User-Agent.
        builder.removeHeader("User-Agent")
        builder.addHeader("User-Agent", userAgent)
        return original.proceed(OkHttp3Instrumentation.build(builder))
    }
}
