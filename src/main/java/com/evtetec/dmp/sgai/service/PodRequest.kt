/*
 * Holds the VOD pod request body. Moshi writes interstitialType under the JSON name "position".
 */
package com.evtetec.dmp.sgai.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodRequest(
    @Json(name = "position")
    val interstitialType : String,
    @Json(name = "mid-roll-index")
    val index : Int?,
    @Json(name = "duration-ms")
    val duration : Long? = null
)
