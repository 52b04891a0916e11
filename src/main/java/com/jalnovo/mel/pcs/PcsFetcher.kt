/*
 * Provides a network interceptor that logs each request URL and copies the response body into a
 * shared field, plus a lazily built service. The body is read in full as a string, stored in
 * responseBody, then wrapped in a fresh body so code further down the chain can still read it.
 */
package com.jalnovo.mel.pcs

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber

internal class PcsFetcher {
    @Instrumented
    internal class PcsLoggingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val interceptorRequest = chain.request()
            Timber.a("MEL-PCS: ${"fetchPcsConfiguration: ${interceptorRequest.url()}"}")
            val res = chain.proceed(interceptorRequest)
            // Reading the body consumes it, so the string kept here is what gets put back below.
            responseBody = res.body()?.string()
            // A null body comes back as an empty string with no content type.
            return res
                .newBuilder()
                .body(
                    ResponseBody.create(
                        res.body()?.contentType(),
                        responseBody ?: "",
                    ),
                ).build()
        }
    }

    /**
     * responseBody is overwritten by every response, so it holds only the latest one.
     */
    companion object {
        // Body of the last fetched configuration response
        var responseBody: String? = null

        /**
         * Built by PcsServiceFactory on first access, then reused.
         */
        private val pcsApi by lazy(PcsServiceFactory)
    }
}
