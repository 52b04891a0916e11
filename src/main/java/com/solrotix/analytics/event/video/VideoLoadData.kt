/*
 * Details of a video being loaded, where only name and mediaId are required strings.
 */
package com.solrotix.analytics.event.video

data class VideoLoadData(
    val name: String,
    val mediaId: String,
    val streamType: String?,
    val lengthLiveAiring: Double?,
    val isLiveStreaming: Boolean,
    val advertisingId: String?,
    val isWatchPlayer: Boolean,
    val feedName: String?
)
