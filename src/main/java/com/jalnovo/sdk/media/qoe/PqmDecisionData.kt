/*
 * Decision data attached to a snapshot: the next action, CDN, bitrate and bandwidth figures. Only
 * nextCdnUrl has a constructor default.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PqmDecisionData(
        val nextAction: SnapshotNextAction,
        val nextCdnUrl: String = "",
        val nextVideoBitrate: Long,
        val estimateBandwidth: Long,
        val perceivedBandwidth: Long
)
