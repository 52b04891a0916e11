package com.solrotix.auth.adobe.data.datasource.remote.model.dcr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Client Credentials API Response Shape
 */
@JsonClass(generateAdapter = true)
data class ClientCredentialsResponseDto(
    @Json(name = "client_id")
    val clientId: String? = null,
    @Json(name = "client_secret")
    val clientSecret: String? = null,
    @Json(name = "grant_types")
    val grantTypes: List<String>? = null,
    @Json(name = "redirect_uris")
    val redirectUris: List<String>? = null,
    val scopes: List<String>? = null,
    @Json(name = "client_id_issued_at")
    val clientIdIssuedAt: Long? = null
)
