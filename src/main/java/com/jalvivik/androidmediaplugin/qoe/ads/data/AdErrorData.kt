/*
 * Error record that pairs a required reason with an optional message.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdErrorData(
    val errorName: PlaybackErrorReason,
    val errorMessage: String?
)
