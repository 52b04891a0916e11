/*
 * Commerce service extras. By default the order-status check delay is 4.0 and a default
 * RetryPolicy is used.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class CommerceServiceExtras internal constructor(
    val checkOrderStatusDelay: Double = 4.0,
    val retryPolicy: RetryPolicy = RetryPolicy()
) : ServiceExtras
