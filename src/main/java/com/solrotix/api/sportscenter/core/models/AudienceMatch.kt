/*
 * Audience match modes with their JSON strings: NONE and ANY are uppercase in JSON, and unknown is
 * lowercase.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AudienceMatch {
    @Json(name = "unknown") UNKNOWN,
    @Json(name = "NONE") NONE,
    @Json(name = "ANY") ANY,
}
