/*
 * Holds a session id and access token, either of which may be null.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SessionAuthenticationData(
	val sessionId: String?,
	val accessToken: String?
)
