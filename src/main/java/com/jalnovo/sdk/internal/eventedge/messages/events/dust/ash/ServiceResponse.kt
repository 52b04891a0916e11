package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.squareup.moshi.JsonClass

/**
 * An Ash API request response.
 */
@JsonClass(generateAdapter = true)
data class ServiceResponse(
    /**
     * The status code of the service request.
     */
    val statusCode: Int,
    /**
     * The request ID.
     */
    val requestId: String?,
    /**
     * The service round trip time.
     */
    val roundTripTime: Int,
    /**
     * The service's region.
     */
    val region: String?,
    /**
     * The service's CloudFront POP.
     */
    val cloudFrontPop: String?,
    /**
     * The service's CloudFront ID.
     */
    val cloudFrontId: String?
)
