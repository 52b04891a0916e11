package com.solrotix.media.init

/**
 * Context passed to [PlaybackFlowListener.onContextReady].
 */
data class PlaybackFlowContext(
    val contentId: String?,
    val streamType: String?,
    val startType: String?,
    val isMuted: Boolean,
)
