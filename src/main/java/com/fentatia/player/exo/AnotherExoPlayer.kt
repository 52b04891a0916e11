/*
 * Wraps an ExoPlayer built from injected components and adds lifecycle-gated preparation,
 * live-aware seeking and read-outs of bitrate and buffer statistics. The ExoPlayer interface is
 * delegated to `player` with Kotlin's `by`, and most members are also overridden to forward to
 * that same instance. The `lifecycleStopped` flag is shared state: lifecycleStop and release set
 * it, lifecycleStart clears it, and superPrepare skips preparing while it is set. `returnStrategy`
 * decides how reprepare restores playback. It receives this object, which implements
 * ReturnStrategy.Methods, and lifecycleStop may swap it for ClearMediaStrategy when nothing was
 * loaded.
 */
package com.fentatia.player.exo

import android.content.Context
import android.media.AudioDeviceInfo
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView

import androidx.media3.common.AudioAttributes
import androidx.media3.common.AuxEffectInfo
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Effect
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Clock
import androidx.media3.common.util.Size
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ShuffleOrder
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.video.VideoFrameMetadataListener
import androidx.media3.exoplayer.video.spherical.CameraMotionListener

import com.fentatia.player.ReturnStrategy
import com.fentatia.player.exo.bandwidthmeter.ChunkDownloadMonitor
import com.fentatia.player.exo.framework.BamLoadControl

import timber.log.Timber

/**
 * With the default `player`, the builder is given the same loadControl and bandwidthMeter
 * instances that this class keeps, so the statistics read from them describe that player. Pausing
 * at the end of each media item is switched on at build time. The `context`, `renderersFactory`
 * and `trackSelector` parameters are used only by this default, so a caller-supplied `player`
 * makes them unused.
 */
@OptIn(UnstableApi::class)
internal class AnotherExoPlayer(
    context: Context,
    renderersFactory: RenderersFactory,
    trackSelector: TrackSelector,
    private val loadControl: BamLoadControl,
    private val bandwidthMeter: BandwidthMeter,
    private val chunkDownloadMonitor: ChunkDownloadMonitor?,
    private val liveTailEdgeThresholdMs: Long,
    private val mediaSourceFactory: MediaSource.Factory,
    private val player: ExoPlayer = ExoPlayer.Builder(context)
        .setMediaSourceFactory(mediaSourceFactory)
        .setRenderersFactory(renderersFactory)
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .setBandwidthMeter(bandwidthMeter)
        .setPauseAtEndOfMediaItems(true)
        .build()
) : ExoPlayer by player, ReturnStrategy.Methods {

    /**
     * Reusable scratch object that currentAdGroupPositionMs passes to getPeriod. Each read
     * overwrites its contents.
     */
    private val period = Timeline.Period()

    /**
     * While true, superPrepare does nothing. That blocks prepare(), reprepareAndResume,
     * reprepareAtLive and the prepare step of clearMedia. Other prepare overloads and stop() are
     * not affected.
     */
    var lifecycleStopped = false

    /**
     * Starts as ResumeStrategy, and setMediaSource(MediaSource) and reprepare consult it. This
     * class only ever changes it to ClearMediaStrategy, in lifecycleStop.
     */
    internal var returnStrategy: ReturnStrategy = ReturnStrategy.ResumeStrategy

    /**
     * Returns -1 when there is no chunkDownloadMonitor or when its avgBitrate holder is null,
     * because the safe-call chain then falls through to the elvis default.
     */
    val bitrateOverBuffer: Long
        get() = chunkDownloadMonitor?.avgBitrate?.get() ?: -1L

    /**
     * Returns -1 when there is no chunkDownloadMonitor or when it reports a null historical value.
     */
    val historicalBitrate: Long
        get() = chunkDownloadMonitor?.historicalBitrate ?: -1L

    /**
     * Returns -1 when there is no chunkDownloadMonitor or when getDownloadingBitrate returns null.
     */
    val downloadingBitrate: Long
        get() = chunkDownloadMonitor?.getDownloadingBitrate() ?: -1L

    /**
     * Reads the estimate from the same bandwidthMeter instance that the builder received.
     */
    val bitrateEstimate: Long
        get() = bandwidthMeter.bitrateEstimate

    /**
     * Returns C.TIME_UNSET whenever no ad is playing, so callers can test for TIME_UNSET instead
     * of checking isPlayingAd first.
     */
    val currentAdGroupPositionMs: Long
        get() {
            return if (isPlayingAd) {
                // Always reads period 0 of the timeline and looks up the ad group at the current
                // ad group index. The ad group time is in microseconds: for example, 30_000_000 µs
                // becomes 30_000 ms. A group placed at C.TIME_END_OF_SOURCE is filtered out by
                // takeIf and reported as C.TIME_UNSET rather than converted.
                currentTimeline.getPeriod(0, period)
                    .getAdGroupTimeUs(player.currentAdGroupIndex)
                    .takeIf { it != C.TIME_END_OF_SOURCE }?.let { Util.usToMs(it) }
                    ?: C.TIME_UNSET
            } else {
                C.TIME_UNSET
            }
        }

    /**
     * Forwarded from loadControl, which is also the player's load control when the default builder
     * is used.
     */
    val targetBufferSize: Int
        get() = loadControl.targetBufferSize

    val totalBytesAllocated: Int
        get() = loadControl.totalBytesAllocated

    /**
     * Uses the reset-position flag of a [ReturnStrategy.ReturnStrategyWithSDKPrepare] return strategy,
     * otherwise resets the position.
     */
    override fun setMediaSource(mediaSource: MediaSource) {
        // Binding the mutable property to a local val lets the `is` check smart-cast it. A
        // strategy whose shouldResetPosition() returns false keeps the current position, and every
        // other strategy resets it.
        when (val returnStrategy = this.returnStrategy) {
            is ReturnStrategy.ReturnStrategyWithSDKPrepare -> {
                setMediaSource(mediaSource, returnStrategy.shouldResetPosition())
            }
            else -> setMediaSource(mediaSource, true)
        }
    }

    /**
     * Each override from here on forwards directly to `player`, just as the `by player` delegation
     * would. The members that differ are setMediaSource(MediaSource), getSecondaryRenderer,
     * seekTo(Int, Long), prepare() and release(). Calls that the wrapped player makes to itself
     * never pass through these overrides.
     */
    override fun getBufferedPercentage(): Int = player.bufferedPercentage
    override fun getBufferedPosition(): Long = player.bufferedPosition
    override fun getContentBufferedPosition(): Long = player.contentBufferedPosition
    override fun getContentDuration(): Long = player.contentDuration
    override fun getContentPosition(): Long = player.contentPosition
    override fun getCurrentCues(): CueGroup = player.currentCues
    override fun getDuration(): Long = player.duration
    override fun getMaxSeekToPreviousPosition(): Long = player.maxSeekToPreviousPosition
    override fun getPlayWhenReady(): Boolean = player.playWhenReady
    override fun getRepeatMode(): Int = player.repeatMode
    override fun getShuffleModeEnabled(): Boolean = player.shuffleModeEnabled
    override fun getTotalBufferedDuration(): Long = player.totalBufferedDuration
    override fun isCurrentWindowLive(): Boolean = player.isCurrentWindowLive
    override fun isCurrentWindowDynamic(): Boolean = player.isCurrentWindowDynamic
    override fun isCurrentWindowSeekable(): Boolean = player.isCurrentWindowSeekable
    override fun isCurrentMediaItemLive(): Boolean = player.isCurrentMediaItemLive
    override fun isCurrentMediaItemDynamic(): Boolean = player.isCurrentMediaItemDynamic
    override fun isCurrentMediaItemSeekable(): Boolean = player.isCurrentMediaItemSeekable
    override fun isPlayingAd(): Boolean = player.isPlayingAd
    override fun getCurrentAdGroupIndex(): Int = player.currentAdGroupIndex
    override fun getCurrentAdIndexInAdGroup(): Int = player.currentAdIndexInAdGroup
    override fun getCurrentLiveOffset(): Long = player.currentLiveOffset
    override fun getDeviceInfo(): DeviceInfo = player.deviceInfo
    override fun getDeviceVolume(): Int = player.deviceVolume
    override fun isDeviceMuted(): Boolean = player.isDeviceMuted
    override fun getPlaybackState(): Int = player.playbackState
    override fun getPlaybackSuppressionReason(): Int = player.playbackSuppressionReason
    override fun getPlayerError(): ExoPlaybackException? = player.playerError
    override fun isLoading(): Boolean = player.isLoading
    override fun isPlaying(): Boolean = player.isPlaying
    override fun getAudioAttributes(): AudioAttributes = player.audioAttributes
    override fun getTrackSelectionParameters(): TrackSelectionParameters = player.trackSelectionParameters
    override fun getVideoSize(): VideoSize = player.videoSize
    override fun getVolume(): Float = player.volume
    override fun getMediaMetadata(): MediaMetadata = player.mediaMetadata
    override fun getPlaylistMetadata(): MediaMetadata = player.playlistMetadata
    override fun getTrackSelector(): TrackSelector? = player.trackSelector
    override fun getAvailableCommands(): Player.Commands = player.availableCommands
    override fun setPlayWhenReady(playWhenReady: Boolean) { player.playWhenReady = playWhenReady }
    override fun setRepeatMode(repeatMode: Int) { player.repeatMode = repeatMode }
    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) { player.shuffleModeEnabled = shuffleModeEnabled }
    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) { player.setAudioAttributes(audioAttributes, handleAudioFocus) }
    override fun setPlaybackSpeed(speed: Float) { player.setPlaybackSpeed(speed) }
    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) { player.setTrackSelectionParameters(parameters) }
    override fun setVideoEffects(videoEffects: MutableList<Effect>) { player.setVideoEffects(videoEffects) }
    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) { player.setVideoSurfaceHolder(surfaceHolder) }
    override fun setVideoSurface(surface: Surface?) { player.setVideoSurface(surface) }
    override fun setVideoTextureView(textureView: TextureView?) { player.setVideoTextureView(textureView) }
    override fun setVideoSurfaceView(surfaceView: SurfaceView?) { player.setVideoSurfaceView(surfaceView) }
    override fun setVolume(volume: Float) { player.volume = volume }
    override fun setDeviceVolume(volume: Int) {
        player.setDeviceVolume(volume)
    }

    override fun setDeviceVolume(volume: Int, flags: Int) {
        player.setDeviceVolume(volume, flags)
    }

    override fun increaseDeviceVolume() {
        player.increaseDeviceVolume()
    }

    override fun increaseDeviceVolume(flags: Int) {
        player.increaseDeviceVolume(flags)
    }

    override fun decreaseDeviceVolume() {
        player.decreaseDeviceVolume()
    }

    override fun decreaseDeviceVolume(flags: Int) {
        player.decreaseDeviceVolume(flags)
    }

    override fun setDeviceMuted(muted: Boolean) {
        player.setDeviceMuted(muted)
    }

    override fun setDeviceMuted(muted: Boolean, flags: Int) {
        player.setDeviceMuted(muted, flags)
    }
    override fun clearVideoSurface() { player.clearVideoSurface() }
    override fun clearVideoSurface(surface: Surface?) { player.clearVideoSurface(surface) }
    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) { player.clearVideoSurfaceHolder(surfaceHolder) }
    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) { player.clearVideoSurfaceView(surfaceView) }
    override fun clearVideoTextureView(textureView: TextureView?) { player.clearVideoTextureView(textureView) }

    override fun isCommandAvailable(command: Int): Boolean = player.isCommandAvailable(command)
    override fun canAdvertiseSession(): Boolean = player.canAdvertiseSession()
    override fun setMediaItems(mediaItems: MutableList<MediaItem>, resetPosition: Boolean) { player.setMediaItems(mediaItems, resetPosition) }
    override fun setMediaItems(mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long) { player.setMediaItems(mediaItems, startIndex, startPositionMs) }
    override fun setMediaItem(mediaItem: MediaItem) { player.setMediaItem(mediaItem) }
    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) { player.setMediaItem(mediaItem, startPositionMs) }
    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) { player.setMediaItem(mediaItem, resetPosition) }
    override fun addMediaItems(mediaItems: MutableList<MediaItem>) { player.addMediaItems(mediaItems) }
    override fun addMediaItems(index: Int, mediaItems: MutableList<MediaItem>) { player.addMediaItems(index, mediaItems) }
    override fun addMediaItem(mediaItem: MediaItem) { player.addMediaItem(mediaItem) }
    override fun addMediaItem(index: Int, mediaItem: MediaItem) { player.addMediaItem(index, mediaItem) }
    override fun removeMediaItem(index: Int) { player.removeMediaItem(index) }
    override fun removeMediaItems(fromIndex: Int, toIndex: Int) { player.removeMediaItems(fromIndex, toIndex) }
    override fun clearMediaItems() { player.clearMediaItems() }
    override fun moveMediaItem(currentIndex: Int, newIndex: Int) { player.moveMediaItem(currentIndex, newIndex) }
    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) { player.moveMediaItems(fromIndex, toIndex, newIndex) }
    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) { player.replaceMediaItem(index, mediaItem) }
    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: MutableList<MediaItem>) { player.replaceMediaItems(fromIndex, toIndex, mediaItems) }
    override fun getAnalyticsCollector(): AnalyticsCollector = player.analyticsCollector
    override fun addAnalyticsListener(listener: AnalyticsListener) { player.addAnalyticsListener(listener) }
    override fun addAudioOffloadListener(listener: ExoPlayer.AudioOffloadListener) { player.addAudioOffloadListener(listener) }
    override fun setSkipSilenceEnabled(skipSilenceEnabled: Boolean) { player.setSkipSilenceEnabled(skipSilenceEnabled) }
    override fun isSleepingForOffload(): Boolean = player.isSleepingForOffload
    override fun getApplicationLooper(): Looper = player.applicationLooper
    override fun getClock(): Clock = player.clock
    override fun isTunnelingEnabled(): Boolean = player.isTunnelingEnabled
    override fun getRendererType(index: Int): Int = player.getRendererType(index)
    override fun getRenderer(index: Int): Renderer = player.getRenderer(index)
    /**
     * Returns null without asking the wrapped player, so no secondary renderer is ever reported
     * through this wrapper.
     */
    override fun getSecondaryRenderer(index: Int): Renderer? = null
    override fun getVideoScalingMode(): Int = player.videoScalingMode
    override fun setSeekParameters(seekParameters: SeekParameters?) { player.setSeekParameters(seekParameters) }
    override fun setHandleAudioBecomingNoisy(handleAudioBecomingNoisy: Boolean) { player.setHandleAudioBecomingNoisy(handleAudioBecomingNoisy) }
    override fun setPreferredAudioDevice(audioDeviceInfo: AudioDeviceInfo?) { player.setPreferredAudioDevice(audioDeviceInfo) }
    override fun setWakeMode(wakeMode: Int) { player.setWakeMode(wakeMode) }
    override fun setForegroundMode(foregroundMode: Boolean) { player.setForegroundMode(foregroundMode) }
    /**
     * Can undo the pause-at-end setting that the builder turned on.
     */
    override fun setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems: Boolean) { player.setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems) }
    override fun getPauseAtEndOfMediaItems(): Boolean = player.pauseAtEndOfMediaItems
    override fun getAudioFormat(): Format? = player.audioFormat
    override fun getVideoFormat(): Format? = player.videoFormat
    override fun getCurrentManifest(): Any? = player.currentManifest
    override fun getAudioDecoderCounters(): DecoderCounters? = player.audioDecoderCounters
    override fun getCurrentTimeline(): Timeline = player.currentTimeline
    override fun getRendererCount(): Int = player.rendererCount
    override fun getMediaItemCount(): Int = player.mediaItemCount
    override fun getMediaItemAt(index: Int): MediaItem = player.getMediaItemAt(index)
    override fun getCurrentMediaItem(): MediaItem? = player.currentMediaItem
    override fun getCurrentMediaItemIndex(): Int = player.currentMediaItemIndex
    override fun getNextMediaItemIndex(): Int = player.nextMediaItemIndex
    override fun getPreviousMediaItemIndex(): Int = player.previousMediaItemIndex
    override fun getCurrentPeriodIndex(): Int = player.currentPeriodIndex
    override fun setVideoFrameMetadataListener(videoFrameMetadataListener: VideoFrameMetadataListener) { player.setVideoFrameMetadataListener(videoFrameMetadataListener) }
    override fun clearVideoFrameMetadataListener(videoFrameMetadataListener: VideoFrameMetadataListener) { player.clearVideoFrameMetadataListener(videoFrameMetadataListener) }
    override fun setCameraMotionListener(cameraMotionListener: CameraMotionListener) { player.setCameraMotionListener(cameraMotionListener) }
    override fun clearCameraMotionListener(cameraMotionListener: CameraMotionListener) { player.clearCameraMotionListener(cameraMotionListener) }
    override fun setVideoScalingMode(videoScalingMode: Int) { player.setVideoScalingMode(videoScalingMode)}
    override fun setVideoChangeFrameRateStrategy(videoChangeFrameRateStrategy: Int) { player.setVideoChangeFrameRateStrategy(videoChangeFrameRateStrategy) }
    override fun getVideoChangeFrameRateStrategy(): Int = player.videoChangeFrameRateStrategy
    override fun getVideoDecoderCounters(): DecoderCounters? = player.videoDecoderCounters
    override fun getNextWindowIndex(): Int = player.nextWindowIndex
    override fun getPreviousWindowIndex(): Int = player.previousWindowIndex
    override fun getCurrentWindowIndex(): Int = player.currentWindowIndex
    override fun hasPreviousWindow(): Boolean = player.hasPreviousWindow()
    override fun hasNextWindow(): Boolean = player.hasNextWindow()
    override fun previous() { player.previous() }
    override fun next() { player.next() }
    override fun hasPrevious(): Boolean = player.hasPrevious()
    override fun hasNext(): Boolean = player.hasNext()

    override fun getAudioSessionId(): Int = player.audioSessionId
    override fun getSurfaceSize(): Size = player.surfaceSize
    override fun setMediaSources(mediaSources: MutableList<MediaSource>) { player.setMediaSources(mediaSources) }
    override fun setMediaSources(mediaSources: MutableList<MediaSource>, resetPosition: Boolean) { player.setMediaSources(mediaSources, resetPosition) }
    override fun setMediaSources(mediaSources: MutableList<MediaSource>, startIndex: Int, startPositionMs: Long) { player.setMediaSources(mediaSources, startIndex, startPositionMs) }
    override fun setMediaSource(mediaSource: MediaSource, resetPosition: Boolean) { player.setMediaSource(mediaSource, resetPosition) }
    override fun setMediaSource(mediaSource: MediaSource, startPositionMs: Long) { player.setMediaSource(mediaSource, startPositionMs) }
    override fun addMediaSource(mediaSource: MediaSource) { player.addMediaSource(mediaSource) }
    override fun addMediaSource(index: Int, mediaSource: MediaSource) { player.addMediaSource(index, mediaSource) }
    override fun setShuffleOrder(shuffleOrder: ShuffleOrder) { player.setShuffleOrder(shuffleOrder) }
    /**
     * The live check looks at the current media item, not at `windowIndex`. So a seek into a
     * different item is corrected only when the item playing now is live.
     */
    override fun seekTo(windowIndex: Int, positionMs: Long) {
        // Example with duration 60_000 ms: a request for 75_000 becomes 60_000, and a request for
        // -5 becomes liveTailEdgeThresholdMs. Positions on non-live items pass through unchanged.
        val seekToPosition = if (isCurrentMediaItemLive) {
            seekToCorrection(positionMs)
        } else {
            positionMs
        }
        player.seekTo(windowIndex, seekToPosition)
    }
    override fun seekToPrevious() { player.seekToPrevious() }
    override fun seekToNext() { player.seekToNext() }
    override fun seekForward() { player.seekForward() }
    override fun seekBack() { player.seekBack() }
    override fun getSeekBackIncrement(): Long = player.seekBackIncrement
    override fun getSeekForwardIncrement(): Long = player.seekForwardIncrement
    override fun getAudioComponent(): ExoPlayer.AudioComponent? = player.audioComponent
    override fun getTextComponent(): ExoPlayer.TextComponent? = player.textComponent
    override fun getVideoComponent(): ExoPlayer.VideoComponent? = player.videoComponent
    override fun getDeviceComponent(): ExoPlayer.DeviceComponent? = player.deviceComponent
    override fun createMessage(target: PlayerMessage.Target): PlayerMessage = player.createMessage(target)
    /**
     * Goes through superPrepare, so this call is ignored while lifecycleStopped is true.
     */
    override fun prepare() { superPrepare() }
    /**
     * Unlike prepare(), this overload and the next one call the wrapped player directly, so they
     * are not blocked by lifecycleStopped.
     */
    override fun prepare(mediaSource: MediaSource) { player.prepare(mediaSource) }
    override fun prepare(mediaSource: MediaSource, resetPosition: Boolean, resetState: Boolean) { player.prepare(mediaSource, resetPosition, resetState) }
    /**
     * The player is released first. Setting the flag afterwards makes any later prepare(),
     * reprepareAndResume, reprepareAtLive or clearMedia skip preparing.
     */
    override fun release() {
        superRelease()
        lifecycleStopped = true
    }
    override fun getSkipSilenceEnabled(): Boolean = player.skipSilenceEnabled
    override fun setAuxEffectInfo(auxEffectInfo: AuxEffectInfo) { player.setAuxEffectInfo(auxEffectInfo) }
    override fun clearAuxEffectInfo() { player.clearAuxEffectInfo() }

    /**
     * Forwards directly, so this overload does not clamp live positions through seekToCorrection
     * the way seekTo(windowIndex, positionMs) does.
     */
    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        player.playbackParameters = playbackParameters
    }

    override fun seekToDefaultPosition(windowIndex: Int) {
        player.seekToDefaultPosition(windowIndex)
    }

    /**
     * Restores playback according to the current [returnStrategy].
     */
    fun reprepare() {
        // Passes this object to the strategy. The strategy can then use the ReturnStrategy.Methods
        // implementations below, which all respect lifecycleStopped.
        returnStrategy.onReprepare(this)
    }

    // Prepares the wrapped player unless the lifecycle is stopped.
    private fun superPrepare() {
        if (!lifecycleStopped) {
            player.prepare()
        }
    }

    /**
     * Prepares again without seeking, so playback continues from whatever position and playlist
     * the player still holds.
     */
    override fun reprepareAndResume() {
        superPrepare()
    }

    override fun reprepareAtLive() {
        // The seek happens before prepare so that loading starts at the default position, which
        // for live media is its default live position. The seek still runs when lifecycleStopped
        // blocks the prepare.
        player.seekToDefaultPosition()
        superPrepare()
    }

    /**
     * Only stops the player. The lifecycle flag and returnStrategy are left as they are.
     */
    fun clear() {
        stop()
    }

    override fun clearMedia() {
        // The prepare step is gated by lifecycleStopped, but the stop in clear() always runs. The
        // player therefore ends up stopped either way.
        superPrepare()

        clear()
    }

    /**
     * The flag is cleared before reprepare runs. Otherwise the strategy's calls into
     * reprepareAndResume, reprepareAtLive or clearMedia would be skipped by superPrepare. When the
     * flag is already false, this method does nothing.
     */
    fun lifecycleStart() {
        if (lifecycleStopped) {
            lifecycleStopped = false
            reprepare()
        }
    }

    fun lifecycleStop() {
        // The flag is set before stop(), so any prepare attempt from here until lifecycleStart is
        // ignored.
        lifecycleStopped = true

        stop()

        // An empty timeline means nothing was loaded when the app went to the background. The
        // strategy is switched so that the next lifecycleStart clears instead of resuming, and
        // nothing in this class switches it back.
        if (currentTimeline.isEmpty) {
            Timber.v("Setting returnStrategy to ClearMediaStrategy, the timeline was empty when backgrounding")
            returnStrategy = ReturnStrategy.ClearMediaStrategy
        }
    }

    /**
     * Reads the flag straight from loadControl.
     */
    fun shouldSeekToCurrentPositionAfterPausing(): Boolean {
        return loadControl.keepBackBufferToSeekAfterPausing
    }

    /**
     * The result is used only for live items by seekTo(windowIndex, positionMs), and it is also
     * public for direct use. With a threshold of 10_000 and a duration of 3_600_000: -1 becomes
     * 10_000, 4_000_000 becomes 3_600_000, and 0 or 1_000 are returned unchanged. Only values
     * strictly below zero or strictly above the duration are replaced.
     */
    fun seekToCorrection(seekingToPositionMs: Long): Long {
        return when {
            seekingToPositionMs < 0 -> liveTailEdgeThresholdMs
            seekingToPositionMs > duration -> duration
            else -> seekingToPositionMs
        }
    }

    /**
     * Forwards the flag to loadControl. This wrapper keeps no copy of it.
     */
    fun shouldStartPlaybackBeforeUserInteraction(shouldStartPlaybackBeforeUserInteraction: Boolean) {
        loadControl.shouldStartPlaybackBeforeUserInteraction(shouldStartPlaybackBeforeUserInteraction)
    }

    /**
     * @see [BamLoadControl.shouldContinueBufferingSegments]
     */
    fun shouldContinueBufferingSegments(shouldContinueLoading: Boolean) {
        loadControl.shouldContinueBufferingSegments(shouldContinueLoading)
    }

    /**
     * Reads the loadControl's current continueLoading value, which the setter overload above
     * updates through loadControl.
     */
    fun shouldContinueBufferingSegments(): Boolean {
        return loadControl.continueLoading
    }

    /**
     * Stops the wrapped player without touching lifecycleStopped or returnStrategy. Both clear and
     * lifecycleStop rely on it.
     */
    override fun stop() { player.stop() }

    /**
     * Releases the wrapped player without setting lifecycleStopped. release() calls this first and
     * then sets the flag, so calling it directly leaves prepare calls ungated.
     */
    fun superRelease() {
        player.release()
    }

}
