/*
 * Tracks ad (insertion) playback from a Media3 analytics event stream and forwards the results to
 * the play state machine and to the player's insertion events. Audio and video input format
 * changes record the latest format together with the period it came from. A downstream format
 * change records its period and, while an ad pod is loading, announces the matching asset as
 * insertion content. The first rendered frame reconciles that recorded period with its own, then
 * emits MediaPeriodData built from the stored formats. Load errors on ad periods are counted per
 * period and reach the state machine only once the retry limit is exceeded; every other callback
 * has an empty body.
 */
package com.fentatia.player.ads

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource

import com.fentatia.player.PlayerEvents

import java.io.IOException

import javax.inject.Provider

import kotlin.Pair

import timber.log.Timber

/**
 * Listens to playback analytics events during insertion (ad) playback.
 */
internal class BtmpAdsAnalyticsListener constructor(
    private val playStateMachine: PlayStateMachine,
    private val assetIndexMap: AssetIndexMap,
    private val playerProvider: Provider<Player>,
    private val events: PlayerEvents,
    configMaxRetryCount: Int? = null
) : BtmpAdsAnalyticsListenerJava() {

    companion object {
        const val DEFAULT_VIDEO_RANGE = "SDR"
    }

    /**
     * Period id from the most recent onDownstreamFormatChanged. It is read and then cleared by
     * evaluateMediaPeriodId, so each value is used by at most one onRenderedFirstFrame.
     */
    private var downstreamFormatChangedMediaPeriodId: MediaSource.MediaPeriodId? = null

    /**
     * A null config value falls back to three. Because onLoadError escalates only when the count
     * goes above this limit, a limit of 3 means the fourth failure on the same period is reported,
     * and a limit of 0 reports the first.
     */
    internal val maxRetryCount = configMaxRetryCount ?: 3

    /**
     * Failure counts per ad period, keyed by MediaPeriodId equality. An entry is removed when that
     * period escalates, and the whole map is cleared on any first rendered frame.
     */
    internal val adLoadErrorRetryCount = mutableMapOf<MediaSource.MediaPeriodId, Int>()

    /**
     * Prefers the period id reported by the last downstream format change when it differs from [mediaPeriodId].
     */
    private fun evaluateMediaPeriodId(mediaPeriodId: MediaSource.MediaPeriodId?): MediaSource.MediaPeriodId? {
        // Starts from the caller's id and replaces it only when a downstream id was actually
        // recorded. For example, with a recorded id for ad (1,1) and an argument for ad (1,0), the
        // result is (1,1). With nothing recorded, the mismatch is still logged but the argument is
        // returned unchanged.
        var evaluatedId = mediaPeriodId
        if (downstreamFormatChangedMediaPeriodId != mediaPeriodId) {
            BtmpAdsLog.w(
                """"evaluateMediaPeriodId() mediaPeriodId mismatch
                mediaPeriodId: ${mediaPeriodId.debugLog(assetIndexMap)}
                downstreamFormatChangedMediaPeriodId: ${downstreamFormatChangedMediaPeriodId.debugLog(assetIndexMap)}
            """.trimIndent()
            )
            downstreamFormatChangedMediaPeriodId?.let { id ->
                evaluatedId = id
            }
        }

        // Cleared on every call, match or not, so a later call with no new format change in
        // between returns its own argument.
        downstreamFormatChangedMediaPeriodId = null

        return evaluatedId
    }

    /**
     * Builds the [MediaPeriodData] of this period, using only the formats that were reported for it.
     */
    private fun MediaSource.MediaPeriodId.toMediaPeriodData(
        videoFormatPair: Pair<MediaSource.MediaPeriodId, Format>?,
        audioFormatPair: Pair<MediaSource.MediaPeriodId, Format>?,
    ): MediaPeriodData {
        // A format is used only if it was recorded for this exact period. If the stored video pair
        // belongs to ad (1,0) while this is ad (1,1), trackFormat is null. A null pair yields null
        // too, because null never equals this.
        val trackFormat = videoFormatPair?.second.takeIf { videoFormatPair?.first == this }
        // The first two MediaPeriodData fields are filled from the ad group index and the ad's
        // index within its group.
        val trackType = adGroupIndex
        val trackGroupIndex = adIndexInAdGroup
        val audioFormat = audioFormatPair?.second.takeIf { audioFormatPair?.first == this }
        // The manifest is read from the player at call time. The safe cast gives null for a
        // non-HLS manifest, and playlistVideoRange is then called on that null receiver.
        val manifest = playerProvider.get().currentManifest as? HlsManifest
        val videoRange = manifest.playlistVideoRange(trackFormat)
        return MediaPeriodData(
            trackType,
            trackGroupIndex,
            trackFormat,
            audioFormat,
            videoRange
        ).also {
            Timber.d("toMediaPeriodData() $it")
        }
    }

    /**
     * Only the latest video format is kept. A newer change for any period overwrites it, which is
     * why toMediaPeriodData checks the stored period.
     */
    private var videoFormat: Pair<MediaSource.MediaPeriodId, Format>? = null
    /**
     * Audio counterpart of videoFormat, with the same overwrite-on-change rule.
     */
    private var audioFormat: Pair<MediaSource.MediaPeriodId, Format>? = null

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        // Recorded before any filtering, so a null or non-ad period also overwrites the previous
        // value. A recorded null makes evaluateMediaPeriodId keep its argument.
        val mediaPeriodId = eventTime.mediaPeriodId.also {
            downstreamFormatChangedMediaPeriodId = it
        }

        BtmpAdsLog.d("onDownstreamFormatChanged() mediaPeriodId: ${mediaPeriodId?.debugLog(assetIndexMap)}")

        // Insertion content is sent only for ad periods, and only while the state machine reports
        // an ad pod loading. Format changes at other times just update the recorded id.
        mediaPeriodId?.takeIf { it.isAd && playStateMachine.isLoadingAdPod() }?.let { id ->
            val index = assetIndexMap.getAssetDataFor(id.adGroupIndex, id.adIndexInAdGroup)
            // When the asset map has no entry for this group and index, nothing is sent to the
            // state machine.
            index?.let {
                BtmpAdsLog.d("insertionContent: $it")
                playStateMachine.insertionContent(
                    it.type,
                    id.adGroupIndex,
                    id.adIndexInAdGroup,
                    it.visuals
                )
            }
        }
    }

    /**
     * The wasCanceled flag is not consulted, so a canceled load is counted like any other failure.
     */
    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {

        // Errors without a period id, and errors on non-ad periods, are ignored entirely.
        eventTime.mediaPeriodId?.let { mediaPeriodId ->

            val adIndex = mediaPeriodId.adIndexInAdGroup
            val adGroupIndex = mediaPeriodId.adGroupIndex

            if (mediaPeriodId.isAd) {

                val asset = assetIndexMap.getAssetDataFor(adGroupIndex, adIndex)
                // The first error for a period yields 1, and later errors add one to the stored
                // value.
                val retryCount = adLoadErrorRetryCount[mediaPeriodId]?.plus(1) ?: 1
                BtmpAdsLog.w("Interstitial loadError($retryCount): ${eventTime.debugLogMediaPeriod()} $asset")
                // Up to the limit, the error is only recorded and logged. With the default of 3,
                // failures one to three are stored and the fourth takes the else branch.
                if (retryCount <= maxRetryCount) {
                    adLoadErrorRetryCount[mediaPeriodId] = retryCount
                } else {
                    // The entry is removed before escalating, so a further error on the same
                    // period starts counting from 1 again.
                    adLoadErrorRetryCount.remove(mediaPeriodId)
                    playStateMachine.loadError(
                        adGroupIndex,
                        adIndex,
                        error
                    )
                }
            }
        }
    }

    @OptIn(UnstableApi::class)
    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        BtmpAdsLog.d("onAudioInputFormatChanged() ${eventTime.debugLogMediaPeriod(assetIndexMap)} $format")
        // Events without a period id leave the previously stored audio pair untouched.
        eventTime.mediaPeriodId?.let { mediaPeriodId ->
            audioFormat = Pair(mediaPeriodId, format)
        }
    }

    @OptIn(UnstableApi::class)
    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        BtmpAdsLog.d("onVideoInputFormatChanged() ${eventTime.debugLogMediaPeriod(assetIndexMap)} $format")
        // Events without a period id leave the previously stored video pair untouched.
        eventTime.mediaPeriodId?.let { mediaPeriodId ->
            videoFormat = Pair(mediaPeriodId, format)
        }
    }

    override fun onRenderedFirstFrame(
        eventTime: AnalyticsListener.EventTime,
        output: Any?,
        renderTimeMs: Long
    ) {
        // Reconciling runs first and consumes the recorded downstream id, so the id used for the
        // ad check and for MediaPeriodData may differ from the event's own.
        val id = evaluateMediaPeriodId(eventTime.mediaPeriodId)

        BtmpAdsLog.d("onRenderedFirstFrame() mediaPeriodId: ${id.debugLog(assetIndexMap)}")
        // Every first frame resets all retry counts, whether it comes from an ad or from main
        // content. A period that plays again therefore starts with a fresh error budget.
        adLoadErrorRetryCount.clear()
        // Only ad periods emit renderedFirstFrame. For content, the call above still clears the
        // recorded downstream id and the retry counts.
        if (id?.isAd == true) {
            val mediaPeriodData =
                id.toMediaPeriodData(
                    videoFormat,
                    audioFormat
                )
            events.insertionEvents().renderedFirstFrame(mediaPeriodData)
        }
    }

    /**
     * The callbacks from here to the end of the class have empty bodies, so these events do not
     * affect ad tracking state or emitted events.
     */
    override fun onAudioAttributesChanged(
        eventTime: AnalyticsListener.EventTime,
        audioAttributes: AudioAttributes
    ) {
    }

    override fun onAudioCodecError(
        eventTime: AnalyticsListener.EventTime,
        audioCodecError: Exception
    ) {
    }

    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializationDurationMs: Long,
        initializedTimestampMs: Long
    ) {
    }

    @Deprecated("Deprecated in Java")
    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializationDurationMs: Long
    ) {
    }

    override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
    }

    override fun onAudioDisabled(
        eventTime: AnalyticsListener.EventTime,
        decoderCounters: DecoderCounters
    ) {
    }

    override fun onAudioEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
    }

    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, playoutStartSystemTimeMs: Long) {
    }

    override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
    }

    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) {
    }

    override fun onAudioTrackInitialized(
        eventTime: AnalyticsListener.EventTime,
        audioTrackConfig: AudioSink.AudioTrackConfig
    ) {
    }
    override fun onAudioTrackReleased(
        eventTime: AnalyticsListener.EventTime,
        audioTrackConfig: AudioSink.AudioTrackConfig
    ) {
    }

    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
    }

    override fun onAvailableCommandsChanged(eventTime: AnalyticsListener.EventTime, availableCommands: Player.Commands) {
    }

    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
    }

    @Deprecated("Deprecated in Java")
    @OptIn(UnstableApi::class)
    override fun onCues(eventTime: AnalyticsListener.EventTime, cues: MutableList<Cue>) {
    }

    override fun onCues(eventTime: AnalyticsListener.EventTime, cueGroup: CueGroup) {
    }

    override fun onDeviceInfoChanged(eventTime: AnalyticsListener.EventTime, deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Int, muted: Boolean) {
    }

    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {
    }

    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {
    }

    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {
    }

    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {
    }

    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {
    }

    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
    }

    /**
     * The batched events callback does nothing, so every state change above is driven by the
     * individual callbacks.
     */
    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
    }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
    }

    /**
     * Canceled loads reported here do not touch adLoadErrorRetryCount; only onLoadError changes
     * it.
     */
    override fun onLoadCanceled(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
    }

    /**
     * A successful load leaves a period's failure count in place. Only onRenderedFirstFrame or
     * escalation clears it.
     */
    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
    }

    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int
    ) {
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
    }

    override fun onMaxSeekToPreviousPositionChanged(eventTime: AnalyticsListener.EventTime, maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaItemTransition(
        eventTime: AnalyticsListener.EventTime,
        mediaItem: MediaItem?,
        reason: Int
    ) {
    }

    override fun onMediaMetadataChanged(eventTime: AnalyticsListener.EventTime, mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {
    }

    override fun onPlayWhenReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        reason: Int
    ) {
    }

    override fun onPlaybackParametersChanged(eventTime: AnalyticsListener.EventTime, playbackParameters: PlaybackParameters) {
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackSuppressionReason: Int
    ) {
    }

    /**
     * Player-level errors are not forwarded to the state machine here; onLoadError is the only
     * path that reports ad failures from this class.
     */
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(eventTime: AnalyticsListener.EventTime, error: PlaybackException?) {
    }

    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        playbackState: Int
    ) {
    }

    override fun onPlaylistMetadataChanged(eventTime: AnalyticsListener.EventTime, mediaMetadata: MediaMetadata) {
    }

    /**
     * Moves between ads are not tracked here. The current ad is instead inferred from downstream
     * format changes and first-frame events.
     */
    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {
    }

    override fun onRendererReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        rendererIndex: Int,
        rendererTrackType: Int,
        isRendererReady: Boolean
    ) {
    }

    override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) {
    }

    override fun onSeekBackIncrementChanged(eventTime: AnalyticsListener.EventTime, seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(eventTime: AnalyticsListener.EventTime, seekForwardIncrementMs: Long) {
    }

    @Deprecated("Deprecated in Java")
    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
    }

    override fun onShuffleModeChanged(eventTime: AnalyticsListener.EventTime, shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(eventTime: AnalyticsListener.EventTime, skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) {
    }

    /**
     * Timeline changes do not refresh anything. toMediaPeriodData fetches the current manifest
     * from the player each time it runs.
     */
    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
    }

    override fun onTrackSelectionParametersChanged(eventTime: AnalyticsListener.EventTime, parameters: TrackSelectionParameters) {
    }

    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
    }

    override fun onUpstreamDiscarded(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
    }

    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) {
    }

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
    }

    @Deprecated("Deprecated in Java")
    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializationDurationMs: Long
    ) {
    }

    override fun onVideoDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
    }

    override fun onVideoDisabled(
        eventTime: AnalyticsListener.EventTime,
        decoderCounters: DecoderCounters
    ) {
    }

    override fun onVideoEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
    }

    override fun onVideoFrameProcessingOffset(
        eventTime: AnalyticsListener.EventTime,
        totalProcessingOffsetUs: Long,
        frameCount: Int
    ) {
    }

    /**
     * Video size is not stored, so MediaPeriodData carries only the input formats and the video
     * range.
     */
    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
    }

    @Deprecated("Deprecated in Java")
    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
    }

    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {
    }

    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime, state: Int) {
    }

    /**
     * Deprecated overloads here are overridden with empty bodies, as their replacements are, so
     * neither form of these events does anything.
     */
    @Deprecated("Deprecated in Java")
    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime) {
    }
}
