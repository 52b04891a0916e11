/*
 * Analytics settings record, which buildAnalyticsData fills from the collector's provider; as a
 * data class, equality compares all nineteen fields.
 */
package com.solrotix.analytics.app.publisher

import com.solrotix.analytics.core.publisher.PublisherData

/**
 * Fields are plain values fixed at construction, unlike PlaybackPublisherData's suppliers; only
 * keyEdition, dtvrSubbrand and playerSdkVersion are nullable.
 */
data class VideoAnalyticsPublisherData(
    val swid: String,
    val applicationIdentifier: String,
    val configMetadata: Map<String, String>,
    val analyticsAppName: String,
    val analyticsPlayerName: String,
    val keyEdition: String?,
    val nielsenAppId: String,
    val nielsenEPlusAppId: String,
    val dtvrEnabled: Boolean,
    val dtvrSubbrand: String?,
    val vcIdClips: String,
    val vcId: String,
    val sfCode: String,
    val clientId: String,
    val nielsenConfigEnabled: Boolean,
    val isDeportesEdition: Boolean,
    val playerSdkVersion: String?,
    // Filled with fixed values by buildAnalyticsData
    val serverSideExperiment: String,
    val clientSideExperiment: String,
) : PublisherData
