/*
 * Small OkHttp helpers that install optional interceptors in order and count the retries behind a
 * response.
 */
@file:JvmName("NetworkExtensionsKt")

package com.evtetec.networking

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

fun OkHttpClient.Builder.addInterceptorsInOrder(vararg interceptors: Interceptor?) {
    for (interceptor in interceptors) {
        interceptor?.also(::addInterceptor)
    }
}

fun Response.retryCount(): Int {
    var response = priorResponse
    var count = 0
    // Each priorResponse link is one earlier attempt, so a first response yields 0 and a single
    // retry yields 1.
    while (response != null) {
        count++
        response = response.priorResponse
    }

    return count
}
