/*
 * Turns the player's analytics callbacks into this player's own events, sending only real changes.
 * It keeps two pieces of state: the list of selected tracks and the last frame rate it reported.
 * onTracksChanged builds the track list from the track selector the first time a selection exists.
 * After that, input-format changes and later track changes replace single entries in the list and
 * send it again, and video format changes also feed the frame-rate check. A reset-for-new-media
 * signal, subscribed to in the constructor, clears both pieces of state. Position discontinuities
 * and frame-processing offsets are forwarded, and most other callbacks do nothing.
 */
package com.fentatia.player.exo.framework

import android.annotation.SuppressLint

import androidx.annotation.VisibleForTesting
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
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData

import com.fentatia.player.PlayerEvents
import com.fentatia.player.exo.trackselector.BamTrackSelector
import com.fentatia.player.tracks.Track
import com.fentatia.player.tracks.TrackFactory
import com.fentatia.player.tracks.TrackList
import com.fentatia.player.tracks.VideoTrack

import java.io.IOException

/**
 * The three dependencies each do one job: events receives every outgoing notification,
 * trackFactory turns a Format into a Track, and trackSelector supplies the current selection in
 * onTracksChanged.
 */
@SuppressLint("UnsafeOptInUsageError")
class EventObserver(
    private val events: PlayerEvents,
    private val trackFactory: TrackFactory,
    private val trackSelector: BamTrackSelector
) : AnalyticsListener {

    /**
     * Null means no selection has been sent yet for the current media. onTracksChanged uses this
     * to choose between the first emission and per-track updates, and checkFormatAndEmitIfChange
     * does nothing while it is null.
     */
    @VisibleForTesting
    internal var trackList: TrackList? = null

    /**
     * Holds the frame rate last sent through onFrameRateChange, or UNSET after construction or
     * reset, so the first known rate for each media item is always sent.
     */
    @VisibleForTesting
    internal var lastFrameRate = UNSET

    init {
        // The subscription is made during construction, so resets are seen from the start. Every
        // later call to initialize adds one more subscription.
        initialize()
    }

    /**
     * Acts only when a list exists and does not already contain the track. For example, an audio
     * format change to a track not yet in the list is passed to replaceTrack and the list is sent.
     * A repeat of the same format finds the track already present and sends nothing.
     */
    private fun checkFormatAndEmitIfChange(changedTrack: Track) {
        trackList?.takeIf { !it.contains(changedTrack) }?.let {
            it.replaceTrack(changedTrack)
            // Sends the whole list, not just the changed track, so listeners always get the full
            // current selection.
            trackList?.let { list -> events.newSelectedTracks(list) }
        }
    }

    private fun checkFrameRate(frameRate: Double) {
        // Skips repeats and unknown rates. Media3 marks an unknown frameRate as Format.NO_VALUE
        // (-1), which widens to -1.0 and so equals UNSET. For example, 24, 24, -1, 30 produces
        // exactly two events: 24 and then 30.
        if (lastFrameRate == frameRate || frameRate == UNSET) return
        lastFrameRate = frameRate
        events.onFrameRateChange(frameRate)
    }

    private fun resetForNewMedia() {
        // After this, the next known frame rate is sent even if it equals the previous media's
        // rate.
        lastFrameRate = UNSET
        // A null list makes the next non-empty onTracksChanged send a fresh list instead of
        // patching the old one.
        trackList = null
    }

    /**
     * The handle returned by subscribe is discarded, which is why CheckResult is suppressed here.
     */
    @SuppressLint("CheckResult")
    internal fun initialize() {
        // The value of each emission is ignored; only the fact that an emission arrived triggers
        // the reset.
        events.onResetForNewMedia()
            .subscribe { resetForNewMedia() }
    }

    /**
     * Video is the only source of frame-rate updates. It is also the only way a video track
     * reaches the list after the first emission, because onTracksChanged skips video.
     */
    override fun onVideoInputFormatChanged(
        et: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        // The frame rate is checked before the track, so onFrameRateChange fires before
        // newSelectedTracks for the same format.
        checkFrameRate(format.frameRate.toDouble())
        checkFormatAndEmitIfChange(trackFactory.fromFormat(format))
    }

    /**
     * Audio has no frame rate, so only the track check runs.
     */
    override fun onAudioInputFormatChanged(
        et: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        checkFormatAndEmitIfChange(trackFactory.fromFormat(format))
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // The old position, new position and reason are passed on unchanged.
        events.positionDiscontinuity(oldPosition, newPosition, reason)
    }

    /**
     * Emits the selected tracks the first time they are available. After that,
     * each selected non-video track is checked and the track list is updated
     * and emitted when that track changed.
     */
    override fun onTracksChanged(et: AnalyticsListener.EventTime, t: Tracks) {

        // The selection comes from trackSelector rather than the Tracks argument, which this
        // method does not read.
        val selectedTracks = trackSelector.selectedTracks
            .map { trackFactory.fromFormat(it) }

        when {
            // An empty selection sends nothing and changes no state, so a null list stays null
            // until some selection appears.
            selectedTracks.isEmpty() -> Unit
            // This branch runs for the first non-empty selection after construction or after a
            // reset.
            trackList == null -> {
                trackList = TrackList(selectedTracks)
                // Cannot fail, because the list was assigned on the line above.
                events.newSelectedTracks(trackList!!)
            }
            else -> {
                // For example, if video, audio and text tracks are selected, only the audio and
                // text tracks are checked against the list.
                selectedTracks
                    .filterNot { it is VideoTrack }
                    .forEach(::checkFormatAndEmitIfChange)
            }
        }
    }

    /**
     * AnalyticsListener's callbacks are default methods with empty bodies. The empty overrides
     * from here on only make explicit that this class ignores these callbacks.
     */
    override fun onAvailableCommandsChanged(eventTime: AnalyticsListener.EventTime, availableCommands: Player.Commands) {
        // NO-OP
    }

    override fun onMediaItemTransition(eventTime: AnalyticsListener.EventTime, mediaItem: MediaItem?, reason: Int) {
        // NO-OP
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        // NO-OP
    }

    override fun onPlayWhenReadyChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, reason: Int) {
        // NO-OP
    }

    override fun onPlaybackSuppressionReasonChanged(eventTime: AnalyticsListener.EventTime, playbackSuppressionReason: Int) {
        // NO-OP
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        // NO-OP
    }

    override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) {
        // NO-OP
    }

    override fun onShuffleModeChanged(eventTime: AnalyticsListener.EventTime, shuffleModeEnabled: Boolean) {
        // NO-OP
    }

    /**
     * Player errors are not forwarded by this listener.
     */
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        // NO-OP
    }

    override fun onPlayerErrorChanged(eventTime: AnalyticsListener.EventTime, error: PlaybackException?) {
        // NO-OP
    }

    override fun onPlaybackParametersChanged(eventTime: AnalyticsListener.EventTime, playbackParameters: PlaybackParameters) {
        // NO-OP
    }

    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
        // NO-OP
    }

    override fun onSeekBackIncrementChanged(eventTime: AnalyticsListener.EventTime, seekBackIncrementMs: Long) {
        // NO-OP
    }

    override fun onSeekForwardIncrementChanged(eventTime: AnalyticsListener.EventTime, seekForwardIncrementMs: Long) {
        // NO-OP
    }

    override fun onMaxSeekToPreviousPositionChanged(eventTime: AnalyticsListener.EventTime, maxSeekToPreviousPositionMs: Long) {
        // NO-OP
    }

    /**
     * Discontinuities reach events only through the overload with positions; this two-argument
     * overload ignores them.
     */
    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {
        //NO-OP
    }

    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
        // NO-OP
    }

    override fun onTrackSelectionParametersChanged(eventTime: AnalyticsListener.EventTime, trackSelectionParameters: TrackSelectionParameters) {
        // NO-OP
    }

    /**
     * The load overload with a retry count is also ignored, so no load-start callback has any
     * effect here.
     */
    override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        // NO-OP
    }

    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        // NO-OP
    }

    override fun onLoadCanceled(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        // NO-OP
    }

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // NO-OP
    }

    override fun onDownstreamFormatChanged(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
        // NO-OP
    }

    override fun onUpstreamDiscarded(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
        // NO-OP
    }

    override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
        // NO-OP
    }

    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
        // NO-OP
    }

    override fun onRendererReadyChanged(eventTime: AnalyticsListener.EventTime, rendererIndex: Int, rendererTrackType: Int, isRendererReady: Boolean) {
        // NO-OP
    }

    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        // NO-OP
    }

    override fun onAudioEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        // NO-OP
    }

    /**
     * Both decoder-initialized overloads are ignored, for audio and for video alike.
     */
    override fun onAudioDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializationDurationMs: Long) {
        // NO-OP
    }

    override fun onAudioDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
        // NO-OP
    }

    override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
        // NO-OP
    }

    override fun onAudioDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        // NO-OP
    }

    override fun onAudioAttributesChanged(eventTime: AnalyticsListener.EventTime, audioAttributes: AudioAttributes) {
        // NO-OP
    }

    override fun onSkipSilenceEnabledChanged(eventTime: AnalyticsListener.EventTime, skipSilenceEnabled: Boolean) {
        // NO-OP
    }

    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {
        // NO-OP
    }

    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) {
        // NO-OP
    }

    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) {
        // NO-OP
    }

    override fun onVideoEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        // NO-OP
    }

    override fun onVideoDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializationDurationMs: Long) {
        // NO-OP
    }

    override fun onVideoDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
        // NO-OP
    }

    override fun onVideoDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
        // NO-OP
    }

    override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        // NO-OP
    }

    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) {
        // NO-OP
    }

    override fun onVideoFrameProcessingOffset(eventTime: AnalyticsListener.EventTime, totalProcessingOffsetUs: Long, frameCount: Int) {
        // Sends a text summary of the offset and frame count. For example, an offset of 12000
        // microseconds over 30 frames gives "vfpOffset: 12000 (30)".
        events.debugEvents().videoFrameProcessingOffset("vfpOffset: $totalProcessingOffsetUs ($frameCount)")
    }

    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
        // NO-OP
    }

    override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
        // NO-OP
    }

    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime) {
        // NO-OP
    }

    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {
        // NO-OP
    }

    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {
        // NO-OP
    }

    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {
        // NO-OP
    }

    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {
        // NO-OP
    }

    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {
        // NO-OP
    }

    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {
        // NO-OP
    }

    /**
     * Here the parameter named events hides the events property, so inside this body the name
     * means the analytics event set and not the PlayerEvents.
     */
    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
        // NO-OP
    }

    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, playoutStartSystemTimeMs: Long) {
        // NO-OP
    }

    override fun onAudioUnderrun(eventTime: AnalyticsListener.EventTime, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
        // NO-OP
    }

    /**
     * This overload and the one-argument onDrmSessionAcquired above are both ignored.
     */
    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime, state: Int) {
        // NO-OP
    }

    override fun onDeviceInfoChanged(eventTime: AnalyticsListener.EventTime, deviceInfo: DeviceInfo) {
        // NO-OP
    }

    override fun onDeviceVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Int, muted: Boolean) {
        // NO-OP
    }

    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) {
        // NO-OP
    }

    override fun onLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        // NO-OP
    }

    /**
     * Subtitle cues are not handled here in either overload, the CueGroup one or the List one
     * below.
     */
    override fun onCues(eventTime: AnalyticsListener.EventTime, cueGroup: CueGroup) {
        // NO-OP
    }

    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int
    ) {
        // NO-OP
    }

    override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
        // NO-OP
    }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        // NO-OP
    }

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {
        // NO-OP
    }

    override fun onMediaMetadataChanged(eventTime: AnalyticsListener.EventTime, mediaMetadata: MediaMetadata) {
        // NO-OP
    }

    override fun onPlaylistMetadataChanged(eventTime: AnalyticsListener.EventTime, mediaMetadata: MediaMetadata) {
        // NO-OP
    }

    override fun onAudioTrackInitialized(eventTime: AnalyticsListener.EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {
        // NO-OP
    }

    override fun onAudioTrackReleased(eventTime: AnalyticsListener.EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {
        // NO-OP
    }

    override fun onCues(eventTime: AnalyticsListener.EventTime, cues: List<Cue>) {
        // NO-OP
    }

    /**
     * Both video size overloads are ignored, so size changes produce no event from this class.
     */
    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        // NO-OP
    }

    companion object {
        /**
         * Shared marker for "no frame rate". Because it equals media3's Format.NO_VALUE once
         * widened to Double, a format with an unknown frame rate never triggers onFrameRateChange.
         */
        const val UNSET = -1.0
    }
}
