/*
 * Parsed license renewal reply: a required outcome type plus a license string that may be absent.
 */
package com.jalnovo.sdk.internal.media.drm

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class LicenseRenewalResponse(
    @Json(name = "response_type") val responseType: LicenseRenewalResponseType,
    val license: String?
)
