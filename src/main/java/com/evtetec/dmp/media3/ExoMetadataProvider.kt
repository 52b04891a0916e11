package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TimedTextPreferencesInfo
import com.evtetec.dmp.internal.pqoe.MetadataProvider
import com.evtetec.dmp.internal.pqoe.TracksDataProvider
import com.evtetec.dmp.internal.pqoe.getPlaceHolderAdMetadata
import com.evtetec.dmp.internal.pqoe.toEventPlayhead
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.media3.ads.derivePresentationType
import com.evtetec.dmp.media3.ads.getAdPodData
import com.evtetec.dmp.media3.ads.getAdPodPlacement
import com.evtetec.dmp.media3.ads.getAdSlotData
import com.evtetec.dmp.media3.ads.mel.AdSessionInfo
import com.evtetec.dmp.media3.listeners.PlayerEventListenerState
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.AssetSession
import com.jalnovo.sdk.pqoe.models.AdMetadata
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackState
import com.jalnovo.sdk.pqoe.models.PresentationType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat

/**
 * Media3 implementation of [MetadataProvider] that extracts playback metadata from [ExoPlayer] state.
 *
 * Live edge information is derived from the current window and playback position,
 * and may use HLS playlist state for additional checks when present.
 *
 * Methods whose names end in `OnMain` read the player directly and must be called on [mainContext].
 * They are used internally when gathering data for stateful operations like those required for [PlaybackMetrics].
 * The public suspend methods wrap the `OnMain` methods with `withContext(mainContext)`, which by default is
 * `Dispatchers.Main.immediate`. This allows fetching the ExoPlayer's state in one go while the player is
 * advancing.
 *
 * The player is attached through [setPlayer] and may be `null` for periods where no player is attached.
 *
 * @param downloadMetricsProvider Returns the most recent cumulative download metrics (bytes/time).
 * @param adSessionInfoProvider Returns the cached ad session info for an ad group index, or `null`
 *   when unavailable.
 * @param insertionTypeProvider Returns the insertion type for the current ad.
 */
class ExoMetadataProvider(
    override val playbackSessionId: String,
    private val dataSource: PlaybackSessionDataSource,
    private val exoTracksDataProvider: ExoTracksDataProvider,
    private val bandwidthMeter: BandwidthMeter,
    private val downloadMetricsProvider: () -> PlayerEventListenerState.DownloadMetrics,
    private val adSessionInfoProvider: (adGroupIndex: Int?) -> AdSessionInfo?,
    private val insertionTypeProvider: (
        adGroupIndex: Int,
        adIndexInAdGroup: Int
    ) -> InsertionType?,
    private val mainContext: CoroutineContext = Dispatchers.Main.immediate,
) : MetadataProvider {
    companion object {
        /**
         * Sentinel for an absent ad index.
         */
        const val NO_AD = -1
        /**
         * Amount in milliseconds subtracted from an ad's start position when reporting the VOD
         * playhead during an ad.
         */
        const val ADS_BOOKMARK_POSITION_CORRECTION = 15000L
    }

    internal var player: ExoPlayer? = null

    /**
     * Passing null detaches the player; every reader then falls back to null, false, 0 or
     * placeholder values.
     */
    fun setPlayer(player: ExoPlayer?) {
        this.player = player
    }

    override val tracksDataProvider: TracksDataProvider
        get() = exoTracksDataProvider

    data class LiveEdgeInfo(
        val isLiveEdge: Boolean?,
        val seekableRangeEndProgramDateTime: Long?,
    )

    /**
     * Minimal internal snapshot used to assemble [PlaybackMetrics] in one call.
     */
    data class PlaybackMetricsSnapshot(
        val bufferSegmentDuration: Long,
        val liveEdgeInfo: LiveEdgeInfo,
        val commonPlaybackContext: CommonPlaybackContext,
        val maxAllowedVideoBitrate: Long,
        val playbackState: PlaybackState,
    )

    /**
     * Builds [AdMetadata] for the given ad group and ad index.
     *
     * Reads cached ad session info from [adSessionInfoProvider].
     * When no cached data is available, returns [getPlaceHolderAdMetadata] and logs a warning.
     *
     * @param adGroupIndex The ad group index.
     * @param currentAdIndexInAdGroup The ad index in the ad group.
     */
    override suspend fun getAdMetadata(adGroupIndex: Int, currentAdIndexInAdGroup: Int): AdMetadata {
        val adSessionInfo = getAdMetadataOrNull(adGroupIndex, currentAdIndexInAdGroup)
        return if (adSessionInfo != null) {
            adSessionInfo
        } else {
            // A placeholder is returned so callers always receive metadata; the warning is the
            // only sign that real data was missing.
            logcat(LogPriority.WARN) { "AdMetadata requested but no ad session info available for adGroupIndex:$adGroupIndex currentAdIndexInAdGroup:$currentAdIndexInAdGroup" }
            getPlaceHolderAdMetadata()
        }
    }

    /**
     * Builds [AdMetadata] from the cached ad session info of the given ad group, or returns `null`
     * when no ad session info is available.
     */
    private fun getAdMetadataOrNull(
        adGroupIndex: Int?,
        currentAdIndexInAdGroup: Int?,
        adPlayheadPosition: Int? = null
    ): AdMetadata? {
        val adSessionInfo = adSessionInfoProvider(adGroupIndex)
        // Returns null when the provider has nothing for this group; the asset may still be null
        // when no session matches the index, and getAdSlotData receives it as such.
        return adSessionInfo?.let {
            val asset =
                it.assetSessions
                    ?.firstOrNull { session ->
                        session.asset.index == currentAdIndexInAdGroup
                    }?.asset
            AdMetadata(
                adPlayheadPosition = adPlayheadPosition ?: 0,
                adPodData =
                    it.adPodFetchedEventArgs.getAdPodData(
                        assetSessions = it.assetSessions,
                    ),
                adPodPlacement =
                    it.adPodFetchedEventArgs.getAdPodPlacement(
                        midrollIndex = it.midrollIndex,
                        interstitialType = it.interstitialType,
                    ),
                adSlotData = asset.getAdSlotData(),
            )
        }
    }

    override suspend fun getInsertionAsset(adGroupIndex: Int, adIndexInAdGroup: Int): Asset? = withContext(mainContext) {
        val adSessionInfo = adSessionInfoProvider(adGroupIndex)
        adSessionInfo?.assetSessions?.firstOrNull { it.asset.index == adIndexInAdGroup }?.asset
    }

    /**
     * Reads the player directly, so it must run on mainContext like the OnMain methods. Returns
     * nulls for non-live playback or when no player is attached.
     */
    private fun getLiveEdgeInfo(): LiveEdgeInfo {
        // Copied into a local so the null check and every later read use the same player even if
        // setPlayer runs meanwhile.
        val currentPlayer = player
        var isLiveEdge: Boolean? = null
        val seekableRangeEndProgramDateTime: Long? =
            if (isLivePlaybackOnMain() && currentPlayer != null) {
                val windowStartTimeMs =
                    currentPlayer
                        .getWindow()
                        .windowStartTimeMs
                        .takeIf { it != C.TIME_UNSET }
                if (windowStartTimeMs != null) {
                    val contentDuration = currentPlayer.duration
                    val manifest = currentPlayer.currentManifest
                    val hlsMediaPlaylist = (manifest as? HlsManifest)?.mediaPlaylist
                    val lastAnchor = hlsMediaPlaylist?.segments?.lastOrNull()
                    val currentTime = windowStartTimeMs + currentPlayer.getCappedCurrentPosition()
                    // The seekable end is reported even when no anchor exists, as long as a window
                    // start is known.
                    val seekableRangeEnd = windowStartTimeMs + contentDuration

                    // Only evaluate the live edge if we have anchor data; otherwise it stays unknown.
                    if (lastAnchor != null) {
                        val lastAnchorDuration = Util.usToMs(lastAnchor.durationUs)
                        val timeDiff = seekableRangeEnd - currentTime

                        // Allow up to 3 durations of the last anchor of playout behind the end.
                        isLiveEdge = timeDiff <= (lastAnchorDuration * 3)
                    }
                    seekableRangeEnd
                } else {
                    null
                }
            } else {
                null
            }

        return LiveEdgeInfo(
            isLiveEdge = isLiveEdge,
            seekableRangeEndProgramDateTime = seekableRangeEndProgramDateTime,
        )
    }

    /**
     * Assembles player metadata on the main thread in one pass:
     * ads indexing, live-edge appraisal, maxAllowedVideoBitrate and playback state.
     */
    private fun getPlaybackMetricsOnMain(): PlaybackMetricsSnapshot {
        // All values here are read in one main-context pass so they describe the same player
        // moment.
        val liveEdgeInfo = getLiveEdgeInfo()
        return PlaybackMetricsSnapshot(
            bufferSegmentDuration = player.totalBufferedDurationOrDefault(),
            liveEdgeInfo = liveEdgeInfo,
            commonPlaybackContext = getPqoeCommonPlaybackContextOnMain(),
            maxAllowedVideoBitrate = dataSource.mediaPreferences.bandwidthLimit.bitrateCap ?: 0L,
            playbackState = dataSource.sessionState.toPlaybackState(),
        )
    }

    private fun getPlayheadPositionOnMain(): Long {
        // With no player the playhead is reported from -1.
        val currentPlayer = player ?: return (-1L).toEventPlayhead()
        val adSessionInfo = adSessionInfoProvider(currentPlayer.currentAdGroupIndex)
        // Prefers the cached ad start position over the player's content position, so during an ad
        // the playhead is anchored to where the ad sits in the content.
        val baseContentPosition = adSessionInfo?.startPositionMs ?: currentPlayer.contentPosition
        val skippedAssetsDurations = adSessionInfo?.skippedAssetsDuration ?: 0L
        val renderedContentPosition =
            if (!currentPlayer.isPlayingInsertion) {
                currentPlayer.currentPosition
            } else if (isLivePlaybackOnMain()) {
                // Live: the ad's start position within the content, plus the durations of skipped assets,
                // plus the durations of all assets preceding the current one, plus the position within
                // the current asset.
                val currentAssetIndex = currentPlayer.currentAdIndexInAdGroup

                val assetSessions = adSessionInfo?.assetSessions.orEmpty()
                var prevAssetsLength = 0L
                var result: Long? = null
                // Walks the sessions in list order, summing durations of every asset before the
                // one whose index matches the current ad index. Order of assetSessions must match
                // playout order or the sum is wrong.
                for (asset in assetSessions) {
                    if (asset.asset.index == currentAssetIndex) {
                        result =
                            currentPlayer.currentPosition +
                            baseContentPosition +
                            skippedAssetsDurations +
                            prevAssetsLength
                        break
                    } else {
                        prevAssetsLength += (asset.asset.durationMs)
                    }
                }

                // Fall back to the contentPosition if no asset matches.
                result ?: currentPlayer.contentPosition
            } else {
                // VOD: step back from the ad's start position by the bookmark correction, not below zero.
                (baseContentPosition - ADS_BOOKMARK_POSITION_CORRECTION).takeIf { it >= 0 } ?: 0L
            }
        return renderedContentPosition.toEventPlayhead()
    }

    private fun getPqoeCommonPlaybackContextOnMain(): CommonPlaybackContext =
        CommonPlaybackContext(
            adMetadata =
                getAdMetadataOrNull(
                    adGroupIndex = player?.currentAdGroupIndex,
                    currentAdIndexInAdGroup = player?.currentAdIndexInAdGroup,
                    adPlayheadPosition = player?.currentPosition?.toInt(),
                ),
            liveLatencyAmount = getLiveLatencyAmountOnMain(),
            playheadPosition = getPlayheadPositionOnMain(),
            segmentPosition = getSegmentPositionOnMain(),
        )

    private fun getSegmentPositionOnMain(): Long? =
        player?.let { player ->
            if (isLivePlaybackOnMain()) {
                // A zero window start yields 0 instead of a position, so callers see 0 for live
                // streams whose window start is not known.
                player.currentWindowStartTimeMs().takeIf { it != 0L }?.plus(
                    player.getCappedCurrentPosition(),
                ) ?: 0L
            } else {
                null
            }
        }

    fun getLiveLatencyAmountOnMain(): Long? =
        player?.let { player ->
            if (isLivePlaybackOnMain()) {
                // A window start of 0 is treated as unknown; the latency is reported as 0 rather
                // than null so live playback always yields a number.
                val windowStartTimeMs = player.currentWindowStartTimeMs().takeIf { it != 0L } ?: return@let 0L
                val currentPositionMs = player.getCappedCurrentPosition()
                // Windowed start cancels out, so this is duration minus the capped position.
                // Example: duration 60000, position 45000 gives 15000 ms behind the end of the
                // window.
                player.duration + windowStartTimeMs - windowStartTimeMs - currentPositionMs
            } else {
                null
            }
        }

    private fun isLivePlaybackOnMain(): Boolean = player?.isCurrentMediaItemLive ?: false

    private fun PlaybackSessionState.toPlaybackState(): PlaybackState =
        when (this) {
            PlaybackSessionState.Playing -> PlaybackState.playing
            PlaybackSessionState.Paused -> PlaybackState.paused
            PlaybackSessionState.Seeking -> PlaybackState.seeking
            PlaybackSessionState.Rebuffering -> PlaybackState.buffering
            // Both terminal states map to finished.
            PlaybackSessionState.Complete,
            PlaybackSessionState.Released,
            -> PlaybackState.finished

            // Any other state reports buffering
            else -> PlaybackState.buffering
        }

    override suspend fun getLiveLatencyAmount(): Long = withContext(mainContext) { getLiveLatencyAmountOnMain() ?: 0L }

    /**
     * Not wrapped in mainContext because it reads only session preferences, not the player. A
     * missing cap is reported as 0.
     */
    override suspend fun getMaxAllowedVideoBitrate(): Long = dataSource.mediaPreferences.bandwidthLimit.bitrateCap ?: 0L

    override suspend fun getPlayheadPosition(): Long = withContext(mainContext) { getPlayheadPositionOnMain() }

    override suspend fun getPqoeCommonPlaybackContext(): CommonPlaybackContext = withContext(mainContext) { getPqoeCommonPlaybackContextOnMain() }

    /**
     * Only the player reads run on mainContext; the download metrics and bandwidth estimate are
     * read afterwards on the calling context, so they may be slightly later than the snapshot.
     */
    override suspend fun getPqoePlaybackMetrics(): PlaybackMetrics {
        val snapshot =
            withContext(mainContext) {
                getPlaybackMetricsOnMain()
            }
        val downloadMetrics = downloadMetricsProvider()
        return PlaybackMetrics(
            bufferSegmentDuration = snapshot.bufferSegmentDuration,
            currentThroughput = bandwidthMeter.bitrateEstimate,
            isLiveEdge = snapshot.liveEdgeInfo.isLiveEdge,
            maxAllowedVideoBitrate = snapshot.maxAllowedVideoBitrate,
            mediaBytesDownloaded = downloadMetrics.mediaBytesDownloaded,
            mediaDownloadTotalCount = downloadMetrics.mediaDownloadTotalCount,
            mediaDownloadTotalTime = downloadMetrics.mediaDownloadTime,
            playbackContext = snapshot.commonPlaybackContext,
            playbackState = snapshot.playbackState,
            seekableRangeEndProgramDateTime = snapshot.liveEdgeInfo.seekableRangeEndProgramDateTime,
        )
    }

    override suspend fun getPresentationType(): PresentationType = withContext(mainContext) {
        val currentPlayer = player
        // When no player is attached, or it is not in an ad, the presentation is main content.
        if (currentPlayer != null && currentPlayer.isPlayingAd) {
            val insertionType =
                insertionTypeProvider(
                    currentPlayer.currentAdGroupIndex,
                    currentPlayer.currentAdIndexInAdGroup,
                )
            insertionType.derivePresentationType()
        } else {
            PresentationType.main
        }
    }

    override suspend fun getSegmentPosition(): Long = withContext(mainContext) { getSegmentPositionOnMain() ?: 0L }

    override suspend fun getTimedTextPreference(): TimedTextPreferencesInfo = dataSource.mediaPreferences.timedText

    override suspend fun getTotalBufferedDuration(): Long = withContext(mainContext) { player.totalBufferedDurationOrNull() ?: 0L }

    override suspend fun isLivePlayback(): Boolean = withContext(mainContext) { isLivePlaybackOnMain() }

    override suspend fun isPlayingAd(): Boolean = withContext(mainContext) { player?.isPlayingAd == true }
}

/**
 * The player's position, no further than the duration of its current window when that is known.
 */
private fun ExoPlayer.getCappedCurrentPosition(): Long =
    if (duration == C.TIME_UNSET) currentPosition else currentPosition.coerceAtMost(duration)
