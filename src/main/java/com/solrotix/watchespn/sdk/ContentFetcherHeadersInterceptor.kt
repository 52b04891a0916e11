/*
 * Intercepts each outgoing OkHttp request and rebuilds it from a copy of its builder. When the
 * injected SwidManager reports a SWID, the copy gets an x-p13n-swid header; otherwise the request
 * goes on unchanged.
 */
package com.solrotix.watchespn.sdk

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
class ContentFetcherHeadersInterceptor @Inject constructor(
    private val swidManager: SwidManager
) : Interceptor {

    private val xP13NSWIDHeader = "x-p13n-swid"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val newRequestBuilder = originalRequest.newBuilder()
        addSWIDHeader(newRequestBuilder)
        val newRequest: Request = OkHttp3Instrumentation.build(newRequestBuilder)
        return chain.proceed(newRequest)
    }

    private fun addSWIDHeader(requestBuilder: Request.Builder){
        if (swidManager.swidAvailable()) {
            // addHeader appends rather than replaces, so any x-p13n-swid header already on the
            // request stays alongside this one.
            requestBuilder.addHeader(xP13NSWIDHeader, swidManager.getSwid(true))
        }
    }
}
