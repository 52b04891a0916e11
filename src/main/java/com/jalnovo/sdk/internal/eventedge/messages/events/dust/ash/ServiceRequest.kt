package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.squareup.moshi.JsonClass

/**
 * An Ash API service request.
 */
@JsonClass(generateAdapter = true)
data class ServiceRequest(
    /**
     * The host that received the request.
     */
    val host: String,
    /**
     * The request path.
     */
    val path: String,
    /**
     * The request method.
     */
    val method: String
)
