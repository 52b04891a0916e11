package com.evtetec.dmp.sgai.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Represents the request body for notifying the ad service that the main program content has progressed
// to the next avail.
@JsonClass(generateAdapter = true)
data class ProgramRolloverRequest(
    @Json(name = "ad-session-id") val adSessionId: String,
    @Json(name = "ending-avail-id") val endingAvailId: String,
    @Json(name = "starting-avail-id") val startingAvailId: String,
    @Json(name = "session-mid-roll-index") val sessionMidRollIndex: Int
)
