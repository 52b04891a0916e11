/*
 * Holds the live pod request body. Moshi maps the camel-case properties to hyphenated JSON names.
 * duration is the only parameter with a default.
 */
package com.evtetec.dmp.sgai.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LivePodRequest(
    @Json(name = "avail-id")
    val availId: String,
    @Json(name = "mid-roll-index")
    val index: Int?,
    @Json(name = "session-mid-roll-index")
    val sessionIndex: Int,
    @Json(name = "duration-ms")
    val duration: Long? = null
)
