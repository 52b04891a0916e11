package com.solrotix.auth.adobe.data.datasource.remote.model.dcr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Client Credentials Body
 */
@JsonClass(generateAdapter = true)
data class ClientCredentialsBodyDto(
    @Json(name = "software_statement") val softwareStatement: String,
    @Json(name = "redirect_uri") val redirectUri: String
)
