package com.solrotix.fantasy.media.dss.espn

/**
 * Volume ranges from 0f for mute to 1f for full.
 */
private const val FULL_VOLUME = 1f
const val MUTE_VOLUME = 0f
private const val TAG = "DssVideoPlaybackManager"
