/*
 * Wraps a tracking map whose values are string-keyed maps of nullable values.
 */
package com.jalnovo.sdk.internal.media.offline

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OfflineLicenseCheckResponse(val tracking: Map<String, Map<String, Any?>>)
