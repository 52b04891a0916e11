package com.solrotix.disney.media.player.viewmodel

/**
 * The detail metadata of one playback session, key to value, as [MediaSessionParams] builds it.
 */
data class Metadata(val metadata: Map<String, String>)
