/*
 * Groups the selection attributes with tracking, optional ad tracking and optional preferences.
 * attributes and tracking are non-null, and a Moshi-generated adapter handles the JSON form.
 */
package com.evtetec.dmp.internal.sdk

import androidx.annotation.Keep
import com.jalnovo.sdk.media.PlaybackSelectionPreferences
import com.jalnovo.sdk.media.PlaybackSelectionTracking
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class PlaybackSelectionProperties(
    val attributes: PlaybackSelectionAttributes,
    val tracking: PlaybackSelectionTracking,
    val adTracking: PlaybackSelectionAdTracking?,
    val preferences: PlaybackSelectionPreferences?
)
