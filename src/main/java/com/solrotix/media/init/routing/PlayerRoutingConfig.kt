package com.solrotix.media.init.routing

/**
 * Which playback path the player takes: whether the dmp ExoPlayer engine is used, and whether
 * playback is handed to it as a media item.
 */
data class PlayerRoutingConfig(
    val dmpExoPlayerEnabled: Boolean,
    val dmpMediaItemEnabled: Boolean
)
