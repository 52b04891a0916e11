/*
 * Pairs optional video and audio capability groups, either of which may be absent.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioVideoCapabilities(
        val video: VideoCapabilities?,
        val audio: AudioCapabilities?)
