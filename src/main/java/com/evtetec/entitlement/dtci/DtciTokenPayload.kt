/*
 * Moshi-generated model of the decoded token payload. The annotated fields are read from short
 * JSON claim names, and the rest use their Kotlin names.
 */
package com.evtetec.entitlement.dtci

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DtciTokenPayload(
    @Json(name = "sub") val subscriptionId: String,
    @Json(name = "exp") val expires: Long,
    @Json(name = "iat") val issuedAt: Int,
    @Json(name = "iss") val issuer: String,
    @Json(name = "aud") val audience: String,
    val entitlements: List<DtciEntitlement>,
    val origin: String,
    @Json(name = "trust_level") val trustLevel: Int,
)
