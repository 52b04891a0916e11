package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.TimedTextPreferencesInfo
import com.evtetec.dmp.sgai.amp.Asset
import com.jalnovo.sdk.pqoe.models.AdMetadata
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PresentationType

/**
 * Declares the suspend queries that the pqoe reporting code can make about the current playback:
 * live status, positions, ad state and ad lookups, buffering, the bitrate cap, metrics and
 * context, presentation type and text preferences, along with a session id and a track data
 * provider. Callers must be inside a coroutine. Both ad lookups take a group index plus an index
 * within that group and may return null.
 */
interface MetadataProvider : DebugVariantDataProvider {
    val tracksDataProvider: TracksDataProvider
    val playbackSessionId: String
    suspend fun isLivePlayback(): Boolean
    suspend fun getPlayheadPosition(): Long
    suspend fun getSegmentPosition(): Long
    suspend fun isPlayingAd(): Boolean
    suspend fun getAdMetadata(
        adGroupIndex: Int,
        currentAdIndexInAdGroup: Int
    ): AdMetadata?

    suspend fun getInsertionAsset(
        adGroupIndex: Int,
        adIndexInAdGroup: Int
    ): Asset?

    suspend fun getLiveLatencyAmount(): Long
    suspend fun getTotalBufferedDuration(): Long
    suspend fun getMaxAllowedVideoBitrate(): Long
    suspend fun getPqoePlaybackMetrics(): PlaybackMetrics
    suspend fun getPqoeCommonPlaybackContext(): CommonPlaybackContext
    suspend fun getPresentationType(): PresentationType
    suspend fun getTimedTextPreference(): TimedTextPreferencesInfo
}
