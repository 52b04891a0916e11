package com.evtetec.net

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.util.LinkedHashMap
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * [Interceptor] for adding or intercepting requests. Handles query and header parameters.
 *
 * @property headers The header parameters to append to an [Interceptor.Chain].
 * @property queryParameters The [queryParameters] to add to a request.
 * These will automatically be encoded.
 * @property encodedQueryParameters Same as [queryParameters] but expects parameters to be encoded and will apply
 * no additional encoding
 */
@Instrumented
class RequestInterceptor(
    val headers: MutableMap<String, String> = LinkedHashMap(),
    val queryParameters: MutableMap<String, String> = LinkedHashMap(),
    val encodedQueryParameters: MutableMap<String, String> = LinkedHashMap()
) : Interceptor {
    /**
     * Header entries are applied in map order; the LinkedHashMap defaults keep insertion order.
     */
    private fun addHeaders(requestBuilder: Request.Builder) {
        headers.forEach { entry -> requestBuilder.header(entry.key, entry.value) }
    }

    /**
     * Both maps are applied to the same URL builder, plain parameters first, then encoded ones,
     * each after any query the URL already has.
     */
    private fun addQueryParameters(chain: Interceptor.Chain, requestBuilder: Request.Builder) {
        if (queryParameters.isNotEmpty() || encodedQueryParameters.isNotEmpty()) {
            val url = chain.request().url.newBuilder()

            queryParameters.forEach { entry -> url.addQueryParameter(entry.key, entry.value) }

            encodedQueryParameters.forEach { entry -> url.addEncodedQueryParameter(entry.key, entry.value) }

            requestBuilder.url(url.build())
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // With all three maps empty the original request is reused and no new request is built.
        val finalRequest = if (queryParameters.isEmpty()
                && encodedQueryParameters.isEmpty()
                && headers.isEmpty()
        ) chain.request()
        else
            OkHttp3Instrumentation.build(chain.request().newBuilder().also {
                // Query parameters set the builder's URL before headers are added; the two steps
                // touch separate parts of the request.
                addQueryParameters(chain, it)
                addHeaders(it)
            })

        return chain.proceed(finalRequest)
    }
}
