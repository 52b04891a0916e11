/*
 * Shape of a loadVideo command: a required params holding one video.
 */
package com.solrotix.linklanguage.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommandVideo(
    val params: ParamsVideo,
)
