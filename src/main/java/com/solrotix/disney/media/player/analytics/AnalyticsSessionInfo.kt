/*
 * Snapshot of analytics flags and labels for one session; every field has a default, so a blank
 * instance can be built and then changed through copy.
 */
package com.solrotix.disney.media.player.analytics

data class AnalyticsSessionInfo(
    val isCastingActive: Boolean = false,
    val isClosedCaptionActive: Boolean = false,
    val startType: String? = null,
    val authVODType: String? = null,
    val playbackOption: String? = null,
    val viewingMode: String? = null,
    val isLiveLinear: Boolean? = false,
    val hasPrerollAds: Boolean? = false,
    val gameId: String? = null,
    val isMuted: Boolean = false,
    val isAutoplaying: Boolean = false,
    val wasAutoplaying: Boolean = false,
    val streamResolution: String? = null,
)
