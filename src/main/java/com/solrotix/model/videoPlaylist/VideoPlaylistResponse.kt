package com.solrotix.model.videoPlaylist

import com.squareup.moshi.JsonClass

/**
 * The video playlist service's response; "content" is required.
 */
@JsonClass(generateAdapter = true)
data class VideoPlaylistResponse(
    val content: VideoPlaylistContent
)
