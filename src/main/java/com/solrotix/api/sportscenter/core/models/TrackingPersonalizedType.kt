/*
 * Maps the JSON strings unknown, League, Team and NO to enum constants by exact @Json name.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TrackingPersonalizedType {
    @Json(name = "unknown")
    UNKNOWN,

    @Json(name = "League")
    LEAGUE,

    @Json(name = "Team")
    TEAM,

    @Json(name = "NO")
    NO
}
