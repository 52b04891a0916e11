package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The ids a linear airing is known by: its channel, avail, ALID and PCC airing id.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class LinearIds(
    val channelId: String? = null,
    val availId: String,
    val alid: String,
    val pccAiringId: String? = null
)
