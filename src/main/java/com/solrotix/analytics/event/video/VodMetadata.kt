package com.solrotix.analytics.event.video

/**
 * Media details of one VOD clip, as the VOD tracker reads them from the clip; any of them may be
 * missing from the clip, so all are nullable.
 */
data class VodMetadata(
    val assetName: String?,
    val adSiteSection: String?,
    val sport: String?,
    val league: String?,
    val clipExpiryDate: String?,
    val clipLastModifiedDate: String?,
    val clipId: String?,
    val coverageType: String?,
    val language: String?,
    val clipFlavor: String?,
    val clipOriginalAirDate: String?,
    val vodLeagueName: String?,
    val cerebroId: String?,
    val contentDuration: Long?,
)
