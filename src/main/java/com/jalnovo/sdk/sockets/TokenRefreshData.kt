package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * refreshToken is non-null, so its adapter fails decoding when the key is absent or null.
 */
@JsonClass(generateAdapter = true)
@Keep
/**
 * Provide tokens for an extended grant if/when required.
 */
data class TokenRefreshData(
	val refreshToken: String,
	val actionGrant: String?
)
