package com.jalnovo.sdk.internal.service

import java.util.concurrent.TimeUnit
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A request to a service, ready to run blocking: the client it runs on, the request it sends,
 * how its response becomes the result, and the timeouts that override the client's (each in
 * [timeoutUnit]; zero or less keeps the client's own).
 */
internal class SDKRequest<OUT>(
    val client: OkHttpClient,
    val builder: Request.Builder?,
    val transformer: BlockingResponseTransformer<out OUT>,
    val timeout: Long,
    val readTimeout: Long,
    val writeTimeout: Long,
    val connectTimeout: Long,
    val timeoutUnit: TimeUnit,
    val eventListener: EventListener?
)
