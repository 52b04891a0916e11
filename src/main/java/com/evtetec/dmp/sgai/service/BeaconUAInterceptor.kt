/*
 * Sets the User-Agent header on every request passing through to the configured value, replacing
 * any existing one. The request is rebuilt through the New Relic OkHttp instrumentation helper
 * before the chain proceeds.
 */
package com.evtetec.dmp.sgai.service

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation

import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class BeaconUAInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(OkHttp3Instrumentation.build(chain.request()
                          .newBuilder()
                          .apply { header(HEADER_USER_AGENT, userAgent) }))
}
