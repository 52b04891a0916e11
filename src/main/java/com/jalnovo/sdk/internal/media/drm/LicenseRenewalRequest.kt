/*
 * Body of a license renewal request, serialized to JSON with snake_case keys; the
 * remaining-duration field is optional and nullable.
 */
package com.jalnovo.sdk.internal.media.drm

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class LicenseRenewalRequest(
    @Json(name = "renewal_type") val renewalType: LicenseRenewalType,
    @Json(name = "license_request") val licenseRequest: String,
    @Json(name = "duration_seconds_to_expiry") val licenseDurationRemaining: Int?
)
