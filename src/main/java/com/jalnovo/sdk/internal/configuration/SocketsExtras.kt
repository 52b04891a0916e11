package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * @property messageDeduplicationStoreSize How many received message ids are kept to drop repeats.
 * @property retryPolicy How socket authentication is retried after the token was refused.
 * @property unacknowledgedEventBuffer The size of the list of sent events waiting for an
 * acknowledgement; when null that list keeps its size.
 */
@JsonClass(generateAdapter = true)
public data class SocketsExtras(
    val messageDeduplicationStoreSize: Int = 100,
    val retryPolicy: RetryPolicy = RetryPolicy(),
    val unacknowledgedEventBuffer: UnacknowledgedEventBufferParameters? = null
) : ServiceExtras
