/*
 * Holds an array of Video; @JsonClass makes Moshi use ParamsVideosJsonAdapter for it.
 */
package com.solrotix.linklanguage.models

import com.solrotix.model.componentfeed.Video
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParamsVideos(
    val videos: Array<Video>
)
