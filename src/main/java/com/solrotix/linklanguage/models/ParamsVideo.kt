/*
 * Holds one Video; @JsonClass makes Moshi use ParamsVideoJsonAdapter for it.
 */
package com.solrotix.linklanguage.models

import com.solrotix.model.componentfeed.Video
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParamsVideo(
    val video: Video
)
