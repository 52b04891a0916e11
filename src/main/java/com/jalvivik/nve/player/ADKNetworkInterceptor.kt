/*
 * Tags each request's network traffic with the thread id before passing the request on unchanged.
 */
package com.jalvivik.nve.player

import android.net.TrafficStats
import okhttp3.Interceptor
import okhttp3.Response

class ADKNetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The Long thread id is narrowed to Int.
        TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
        return chain.proceed(chain.request())
    }
}
