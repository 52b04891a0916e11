package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * How ads go into the stream (server-side unless the payload says otherwise), with the ad session
 * and the insertion points and ranges; every property has a default, so an empty object builds.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class Insertion(
    val mode: InsertionMode = InsertionMode.SSAI,
    val adSession: AdSession? = null,
    val points: List<InsertionPoint>? = null,
    val ranges: List<RangeReplacementOption>? = null
)
