/*
 * Immutable description of one airing, covering its network, league, sport, brand, schedule, ad
 * and playback flags. InitializeMultiviewSessions carries a list of these, one per airing.
 */
package com.solrotix.analytics.event.video

/**
 * Start and end times are kept as unparsed strings. Only type, normalizedType and trakingId are
 * non-null strings, and the multiview lists are non-null.
 */
data class AiringMetadata(
    val name: String?,
    val live: Boolean,
    val programCode: String?,
    val networkId: String?,
    val networkName: String?,
    val isStudio: Boolean,
    val sportName: String?,
    val leagueName: String?,
    val language: String?,
    val startDateTime: String?,
    val endDateTime: String?,
    val sportCode: String?,
    val type: String,
    val normalizedType: String,
    val airingId: String?,
    val brandName: String?,
    val brandType: String?,
    val brandId: String?,
    val hasPassThroughAds: Boolean,
    val canDirectAuth: Boolean,
    val replay: Boolean,
    val hasNielsenWatermarks: Boolean,
    val trakingId: String,
    val nielsenAdLoadType: String?,
    val nielsenCrossId1: String?,
    val nielsenCrossId2: String?,
    val originalAiringStartDateTime: String?,
    val duration: Long,
    val eventId: Long,
    val contentId: String?,
    val canStartFromBeginning: Boolean,
    val multiviewAiringIds: List<String>,
    val multiviewNetworkIds: List<String>,
    val multiviewLeaguesNames: List<String>,
    val pinchbackEnabled: Boolean,
    val feedType: String?
)
