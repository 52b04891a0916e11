/*
 * Playback event switches; both are on by default when absent from JSON.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PqoeConfig(
    val enableOfflineEvents: Boolean = true,
    val enablePlaybackCustomEvents: Boolean = true
)
