/*
 * Holds the videos of a playlist, and an empty list when none are given.
 */
package com.solrotix.model.videoPlaylist

import com.solrotix.model.componentfeed.Video
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoPlaylistContent(
    val items: List<Video> = emptyList()
)
