/*
 * Socket payload with required eventId and status strings and nullable error and retriesExhausted
 * fields.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class AckData(
    val eventId: String,
    val status: String,
    val error: String?,
    val retriesExhausted: Boolean?
)
