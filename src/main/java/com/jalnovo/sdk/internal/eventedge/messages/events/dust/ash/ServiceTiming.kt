package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.squareup.moshi.JsonClass

/**
 * Ash API request timing information.
 */
@JsonClass(generateAdapter = true)
data class ServiceTiming(
    /**
     * The timestamp of the request's start.
     */
    val requestStart: Int,
    /**
     * The timestamp of the request's end.
     */
    val requestEnd: Int
) {
    /**
     * The timestamp of the request's start, with negative values normalized to `0`.
     */
    val adjustedRequestStart: Int
        /**
         * If `requestStart` is negative, it will be normalized to `0`; otherwise, the
         * `requestStart` property will be returned.
         */
        get() = if (requestStart < 0) 0 else requestStart

    /**
     * The timestamp of the request's end, forced to `0` when `requestStart` is negative.
     */
    val adjustedRequestEnd: Int
        /**
         * If `requestStart` is negative, `requestEnd` will be forced to `0`; otherwise, the
         * `requestEnd` property will be returned.
         */
        get() = if (requestStart < 0) 0 else requestEnd
}
