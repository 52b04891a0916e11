/*
 * Holds the polling settings for the HTTP envelope manager. When built with no arguments, polling
 * is on and pollRetryPolicy is a default InfiniteRetryPolicy.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope

import com.jalnovo.sdk.configuration.eventedge.InfiniteRetryPolicy
import com.jalnovo.sdk.internal.configuration.ServiceExtras
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use HttpEnvelopeManagerExtrasJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class HttpEnvelopeManagerExtras(
    val pollingEnabled: Boolean = true,
    val pollRetryPolicy: InfiniteRetryPolicy = InfiniteRetryPolicy(),
) : ServiceExtras
