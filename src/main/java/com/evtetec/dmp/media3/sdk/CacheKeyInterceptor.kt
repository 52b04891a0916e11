/*
 * Sends each request that is not uncacheable by path to an override URL when one exists for its
 * playlist cache key. Other requests go out unchanged, so the override only changes where the
 * request is sent.
 */
package com.evtetec.dmp.media3.sdk

import okhttp3.Interceptor
import okhttp3.Response

internal class CacheKeyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        if (isUncacheableByPath(originalRequest.url.encodedPath)) return chain.proceed(originalRequest)
        val cacheKeyUrl = playlistCacheKeyFromUrl(originalRequest.url)
        val overrideUrl = playlistCacheOverrideUrl(cacheKeyUrl)
        if (overrideUrl != null) {
            val request = originalRequest.newBuilder()
                .url(overrideUrl)
                .build()
            return chain.proceed(request)
        }
        return chain.proceed(originalRequest)
    }
}
