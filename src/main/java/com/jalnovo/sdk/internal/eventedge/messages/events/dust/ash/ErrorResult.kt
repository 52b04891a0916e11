/*
 * Holds an error code and an optional description, built from an ErrorReason only when both the
 * reason and its code are non-null.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResult(
    val code: String,
    val description: String?
) {
    companion object {
        fun fromReason(reason: ErrorReason?): ErrorResult? =
            reason?.let { r -> r.code?.let { c -> ErrorResult(c, r.description) } }
    }
}
