package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The maturity rating of the active profile, as selected by the getMaturityRating query: the
 * rating system, the values of that system, and the profile's content maturity rating. Its Moshi
 * adapter is MaturityRatingJsonAdapter; every field is required and non-null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MaturityRating(
        val ratingSystem: String,
        val ratingSystemValues: List<String>,
        val contentMaturityRating: String
)
