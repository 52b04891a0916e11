package com.melrolio.fantasyservice.cuentoconfig.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Configuration values associated with age verification for minors.
 */
@JsonClass(generateAdapter = true)
data class AgeVerificationConfig(
  val enabled: Boolean = false,
  @Json(name = "minor-login-email-enabled") val minorLoginEmailEnabled: Boolean = false,
  @Json(name = "blocked-age-bands") val blockedAgeBands: List<String> = listOf()
)
