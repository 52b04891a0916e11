package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How a video that the user may not play yet is offered: through a subscription, through a TV
 * provider sign-in, or as a single purchase. Travels through a Parcel by name.
 */
@JsonClass(generateAdapter = false)
enum class UpsellType {
    @Json(name = "unknown") UNKNOWN,
    @Json(name = "subscription") SUBSCRIPTION,
    @Json(name = "authentication") AUTHENTICATION,
    @Json(name = "ppv") PPV,
}
