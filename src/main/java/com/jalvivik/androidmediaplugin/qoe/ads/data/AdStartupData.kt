/*
 * Holds ad startup timing. Neither value has a default, so the JSON must supply both.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdStartupData(
    val startTimestamp: Int,
    val requestDuration: Int
)
