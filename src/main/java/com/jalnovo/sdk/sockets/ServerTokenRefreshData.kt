/*
 * Holds a token-refresh reason and session id, either of which may be null.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ServerTokenRefreshData(
	val reason: TokenRefreshReason?,
	val sessionId: String?
)
