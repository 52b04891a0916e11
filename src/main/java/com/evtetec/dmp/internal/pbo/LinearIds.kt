package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The ids a linear airing is known by in the playback rights: its channel, avail, ALID and PCC
 * airing id.
 */
@Keep
@JsonClass(generateAdapter = true)
data class LinearIds(
    val channelId: String? = null,
    val availId: String,
    val alid: String,
    val pccAiringId: String? = null
)
