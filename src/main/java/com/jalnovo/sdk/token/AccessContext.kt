package com.jalnovo.sdk.token

import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * The access token the SDK calls the services with: its type, when it was made and when it expires
 * (null when the service gave no lifetime), the refresh token that renews it, and the region the
 * services placed the device in.
 */
@JsonClass(generateAdapter = true)
data class AccessContext(
    override val accessToken: String,
    val tokenType: String,
    val generatedOn: DateTime,
    val expiration: DateTime?,
    val refreshToken: String?,
    val region: String?
) : AccessToken
