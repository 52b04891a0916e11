package com.evtetec.dmp.sgai

import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext

/**
 * The -1 positions and null ad data fill a context when no real playback is known.
 */
val PLACEHOLDER_PLAYBACK_CONTEXT = CommonPlaybackContext(
    adMetadata = null,
    liveLatencyAmount = null,
    playheadPosition = -1L,
    segmentPosition = -1L
)
