/*
 * OkHttp interceptor that rewrites each outgoing request so it carries exactly one User-Agent
 * header, set to the configured value.
 */
package com.fentatia.core.networking.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Replaces any User-Agent header of outgoing requests with the given one.
 */
@Instrumented
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // Removing first stops an existing User-Agent from being sent alongside the new one.
        requestBuilder.removeHeader("User-Agent")
        requestBuilder.addHeader("User-Agent", userAgent)
        return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
    }
}
