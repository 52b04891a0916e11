package com.solrotix.analytics.tracker.nielsen.video

import com.solrotix.analytics.app.publisher.PlaybackPublisherData
import com.solrotix.analytics.app.publisher.VideoAnalyticsPublisherData
import com.solrotix.analytics.core.publisher.PublisherData
import com.solrotix.analytics.event.video.AiringMetadata
import com.solrotix.analytics.event.video.SessionType
import com.solrotix.analytics.event.video.VodMetadata
import com.solrotix.analytics.tracker.nielsen.video.configuration.ConfigurationEvent
import com.solrotix.analytics.tracker.nielsen.video.model.NielsenTrackingType
import com.solrotix.analytics.tracker.nielsen.video.util.Dependencies

/**
 * Starts a tracking session of [type]: the SDK is set up with the app id of that session.
 */
internal fun NielsenVideoTracker.startSession(type: SessionType, dataSet: Set<PublisherData?>) {
    val video = dataSet.filterIsInstance<VideoAnalyticsPublisherData>().firstOrNull() ?: return
    sessionType = type
    sessionInfo.tracker = this
    config.start(if (type.isEPlusContent) video.nielsenEPlusAppId else video.nielsenAppId, video)
    resetHeartbeat()
    sessionActive = true
}

/**
 * Runs [block] with the dependencies of an airing event, those of [airing] when given, else of the airing being
 * measured.
 */
internal fun NielsenVideoTracker.withAiringDependencies(dataSet: Set<PublisherData?>, airing: AiringMetadata?, block: Dependencies.() -> Unit) =
    withDependencies(dataSet, airing ?: enhancedDataSource.airing, block)

internal fun NielsenVideoTracker.withVodDependencies(dataSet: Set<PublisherData?>, vod: VodMetadata?, block: Dependencies.() -> Unit) {
    if (vod != null) enhancedDataSource.setEndpointData(vod.clipId, vod.assetName)
    withDependencies(dataSet, block)
}

/**
 * Live airings are measured as DTVR (by their ID3 watermarks) where it is enabled and the airing carries
 * watermarks, else as DCR (by playhead); content that isn't live has no channel.
 */
internal fun NielsenVideoTracker.withDependencies(dataSet: Set<PublisherData?>, block: Dependencies.() -> Unit) =
    withDependencies(dataSet, enhancedDataSource.airing, block)

private fun NielsenVideoTracker.withDependencies(dataSet: Set<PublisherData?>, airing: AiringMetadata?, block: Dependencies.() -> Unit) {
    val video = dataSet.filterIsInstance<VideoAnalyticsPublisherData>().firstOrNull()
    val playback = dataSet.filterIsInstance<PlaybackPublisherData>().firstOrNull()
    if (video == null || playback == null) {
        logTag()
        return
    }
    val trackingType =
        if (airing?.live == true && video.dtvrEnabled && airing.hasNielsenWatermarks) NielsenTrackingType.DTVR else NielsenTrackingType.DCR
    val channelInfo = airing?.takeIf { it.live }?.let { mapOf("channelName" to (it.networkName ?: it.networkId.orEmpty())) }.orEmpty()
    Dependencies(trackingType, channelInfo, video.configMetadata, video, playback).block()
}
