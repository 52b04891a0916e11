/*
 * Holds an optional retry policy and timeout, both null unless given.
 */
package com.jalnovo.sdk.edge.request.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RequestStrategy(
    val retryPolicy: RetryPolicy? = null,
    val timeoutSeconds: Int? = null
)
