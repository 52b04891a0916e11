/*
 * Extension helpers that give an OkHttp builder one timeout for every phase and release a client's
 * threads, pooled connections and cache.
 */
package com.evtetec.dmp.internal.util

import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import logcat.LogPriority.WARN
import logcat.asLog
import logcat.logcat
import okhttp3.OkHttpClient

internal fun OkHttpClient.Builder.withIdenticalTimeouts(timeoutMs: Long): OkHttpClient.Builder =
    apply {
        // The call timeout spans the whole call, so it also limits connect, read and write time
        // combined.
        connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .callTimeout(timeoutMs, TimeUnit.MILLISECONDS)
    }

internal fun OkHttpClient.shutdown() {
    (dispatcher.executorService as ThreadPoolExecutor).shutdown()
    connectionPool.evictAll()
    try {
        // A failed cache close is only logged, so shutdown still completes.
        cache?.close()
    } catch (exception: IOException) {
        logcat("shutdownExt", WARN) { exception.asLog() }
    }
}
