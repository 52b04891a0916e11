/*
 * Changes caching headers after the network call. A response that should not be stored gets its
 * Cache-Control replaced by no-store, and any other response is returned unchanged.
 */
package com.evtetec.dmp.media3.sdk

import okhttp3.Interceptor
import okhttp3.Response

internal class FileInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)

        // Uncacheable paths, responses over 1 MiB and responses with a max-age under 30 s are marked no-store.
        if (isUncacheableByPath(request.url.encodedPath) ||
            originalResponse.body!!.contentLength() > 1_048_576L ||
            (parseMaxAgeSeconds(originalResponse.header("Cache-Control")) ?: Long.MAX_VALUE) < 30L
        ) {
            // A null max-age counts as Long.MAX_VALUE, so only an explicit value under 30 marks a
            // response.
            return originalResponse.newBuilder()
                .removeHeader("Cache-Control")
                .header("Cache-Control", "no-store")
                .build()
        } else {
            return originalResponse
        }
    }

}
