package com.solrotix.auth.adobe.data.datasource.remote.model.dcr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Access Token API Response Shape
 */
@JsonClass(generateAdapter = true)
data class AccessTokenResponseDto(
    val id: String? = null,
    @Json(name = "access_token")
    val accessToken: String? = null,
    @Json(name = "created_at")
    val createdAtMillis: Long? = null,
    @Json(name = "expires_in")
    val expiresIn: Long? = null,
    @Json(name = "token_type")
    val tokenType: String? = null
)
