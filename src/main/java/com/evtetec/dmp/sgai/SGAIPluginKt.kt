package com.evtetec.dmp.sgai

import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext

/**
 * The -1 values and null ids fill a context when no real playback is known.
 */
val PLACEHOLDER_PLAYBACK_CONTEXT = CommonPlaybackContext(
    assetId = null,
    resolveType = null,
    playhead = -1L,
    upNext = -1L
)
