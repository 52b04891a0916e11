/*
 * Presents the app's own playback to outside callers through the media3 Player interface.
 * Read-only queries mostly pass straight to the wrapped Player. Play, pause, stop, seek back, seek
 * forward and seek to next become synthetic key-down events sent through PlayerEvents, and
 * position seeks go to VideoPlayer.seek. Most playlist, surface, volume and mode setters only
 * write a debug log and change nothing. While a content advisory is shown, the advertised command
 * set is empty; that flag comes from a subscription opened at construction and disposed in
 * release.
 */
package com.fentatia.player.media

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Size
import androidx.media3.common.util.UnstableApi
import com.fentatia.player.PlayerEvents
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import io.reactivex.disposables.Disposable
import androidx.lifecycle.LiveData
import timber.log.Timber

/**
 * Takes two player handles: the wrapped Player answers most queries, while VideoPlayer reports
 * isPlaying and carries out seeks. The caller supplies the advertised command set as a fixed
 * value, and it is not derived from the wrapped player's own commands.
 */
class KeyForwardingPlayer(
    private val events: PlayerEvents,
    private val internalPlayer: VideoPlayer,
    private val player: Player,
    private val mediaTitleLiveData: LiveData<String>,
    private val availableCommands: Player.Commands
) : Player {
    /**
     * Written only by the subscription below and read by getAvailableCommands. While true,
     * isCommandAvailable returns false for every command.
     */
    internal var isContentAdvisoryVisible: Boolean = false

    /**
     * The subscription starts as soon as the object is built. It sits after the flag so that a
     * value emitted synchronously during subscribe is not overwritten by the flag's false
     * initializer. It is disposed only in release.
     */
    internal var eventDisposable: Disposable =
        events.onContentAdvisoryVisible().subscribe { isContentAdvisoryVisible = it }

    /**
     * The deprecated window-based queries forward to the wrapped player just like their media-item
     * counterparts.
     */
    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun getCurrentWindowIndex(): Int = player.currentWindowIndex

    /**
     * These increments come from the wrapped player, but seekBack and seekForward below send key
     * events and never read them.
     */
    override fun getSeekBackIncrement(): Long = player.seekBackIncrement

    override fun getSeekForwardIncrement(): Long = player.seekForwardIncrement

    @UnstableApi
    override fun getSurfaceSize(): Size = player.surfaceSize

    override fun getTotalBufferedDuration(): Long = player.totalBufferedDuration

    override fun getTrackSelectionParameters(): TrackSelectionParameters = player.trackSelectionParameters

    override fun getVideoSize(): VideoSize = player.videoSize

    override fun getVolume(): Float = player.volume

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun hasNextWindow(): Boolean = player.hasNextWindow()

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun hasPrevious(): Boolean = player.hasPrevious()

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun hasPreviousWindow(): Boolean = player.hasPreviousWindow()

    /**
     * This overload is forwarded, while the deprecated no-argument overload below only logs, so
     * the two behave differently.
     */
    override fun increaseDeviceVolume(amount: Int) = player.increaseDeviceVolume(amount)

    @Deprecated("Deprecated in Java")
    override fun increaseDeviceVolume() {
        logDummyMethodCall { "increaseDeviceVolume" }
    }

    override fun isCurrentMediaItemDynamic(): Boolean = player.isCurrentMediaItemDynamic

    override fun isCurrentMediaItemLive(): Boolean = player.isCurrentMediaItemLive

    override fun isCurrentMediaItemSeekable(): Boolean = player.isCurrentMediaItemSeekable

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun isCurrentWindowDynamic(): Boolean = player.isCurrentWindowDynamic

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun isCurrentWindowLive(): Boolean = player.isCurrentWindowLive

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun isCurrentWindowSeekable(): Boolean = player.isCurrentWindowSeekable

    override fun isDeviceMuted(): Boolean = player.isDeviceMuted

    override fun isLoading(): Boolean = player.isLoading

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        logDummyMethodCall { "moveMediaItem" }
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        logDummyMethodCall { "moveMediaItem" }
    }

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun next() {
        player.next()
    }

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun previous() {
        player.previous()
    }

    /**
     * Listeners are attached to the wrapped player, so every callback they receive comes from it;
     * this class raises no callbacks of its own, not even when the advisory flag changes.
     */
    override fun removeListener(listener: Player.Listener) = player.removeListener(listener)

    override fun removeMediaItem(index: Int) {
        logDummyMethodCall { "removeMediaItem" }
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        logDummyMethodCall { "removeMediaItems" }
    }

    /**
     * replaceMediaItem and replaceMediaItems are the only playlist edits that reach the wrapped
     * player; add, move, remove, set and clear only log.
     */
    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) = player.replaceMediaItem(index, mediaItem)

    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: MutableList<MediaItem>) =
        player.replaceMediaItems(fromIndex, toIndex, mediaItems)

    /**
     * Sends a rewind key instead of seeking by getSeekBackIncrement, so the step size is whatever
     * the receiver of events.keyEvent applies.
     */
    override fun seekBack() {
        Timber.d("MediaSession - seekBack()")
        dispatchKeyDown(KeyEvent.KEYCODE_MEDIA_REWIND)
    }

    override fun seekForward() {
        Timber.d("MediaSession - seekForward()")
        dispatchKeyDown(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
    }

    @Deprecated("Deprecated in Java")
    override fun seekToNextWindow() {
        logDummyMethodCall { "seekToNextWindow" }
    }

    @Deprecated("Deprecated in Java")
    override fun seekToPreviousWindow() {
        logDummyMethodCall { "seekToPreviousWindow" }
    }

    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) =
        player.setAudioAttributes(audioAttributes, handleAudioFocus)

    override fun setDeviceMuted(muted: Boolean, flags: Int) = player.setDeviceMuted(muted, flags)

    override fun setDeviceVolume(volume: Int, flags: Int) = player.setDeviceVolume(volume, flags)

    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        logDummyMethodCall { "setMediaItem" }
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long) {
        logDummyMethodCall { "setMediaItems" }
    }

    /**
     * Only logs. Callers must use play or pause, which go through key events; calling this alone
     * leaves playback unchanged.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        logDummyMethodCall { "setPlayWhenReady" }
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        logDummyMethodCall { "setPlaybackParameters" }
    }

    override fun setPlaybackSpeed(speed: Float) {
        logDummyMethodCall { "setPlaybackSpeed" }
    }

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {
        logDummyMethodCall { "setPlaylistMetadata" }
    }

    override fun setRepeatMode(repeatMode: Int) {
        logDummyMethodCall { "setRepeatMode" }
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        logDummyMethodCall { "setShuffleModeEnabled" }
    }

    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
        logDummyMethodCall { "setTrackSelectionParameters" }
    }

    override fun setVideoSurface(surface: Surface?) {
        logDummyMethodCall { "setVideoSurface" }
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        logDummyMethodCall { "setVideoSurfaceHolder" }
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        logDummyMethodCall { "setVideoSurfaceView" }
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        logDummyMethodCall { "setVideoTextureView" }
    }

    override fun setVolume(volume: Float) {
        logDummyMethodCall { "setVolume" }
    }

    /**
     * Sends a stop key. It does not dispose the advisory subscription; only release does that.
     */
    override fun stop() {
        Timber.d("MediaSession - dispatchStop()")
        dispatchKeyDown(KeyEvent.KEYCODE_MEDIA_STOP)
    }

    override fun addListener(listener: Player.Listener) = player.addListener(listener)

    override fun addMediaItem(mediaItem: MediaItem) {
        logDummyMethodCall { "addMediaItem" }
    }

    override fun addMediaItems(index: Int, mediaItems: List<MediaItem>) {
        logDummyMethodCall { "addMediaItem" }
    }

    override fun addMediaItem(index: Int, mediaItem: MediaItem) {
        logDummyMethodCall { "addMediaItem" }
    }

    override fun addMediaItems(mediaItems: MutableList<MediaItem>) {
        logDummyMethodCall { "addMediaItem" }
    }

    override fun canAdvertiseSession(): Boolean = player.canAdvertiseSession()

    override fun clearMediaItems() {
        logDummyMethodCall { "clearMediaItems" }
    }

    override fun clearVideoSurface() {
        logDummyMethodCall { "clearVideoSurface" }
    }

    override fun clearVideoSurface(surface: Surface?) {
        logDummyMethodCall { "clearVideoSurface" }
    }

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        logDummyMethodCall { "clearVideoSurfaceHolder" }
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        logDummyMethodCall { "clearVideoSurfaceView" }
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        logDummyMethodCall { "clearVideoTextureView" }
    }

    @Deprecated("Deprecated in Java")
    override fun decreaseDeviceVolume() {
        logDummyMethodCall { "decreaseDeviceVolume" }
    }

    override fun decreaseDeviceVolume(flags: Int) = player.decreaseDeviceVolume(flags)

    override fun getApplicationLooper(): Looper = player.applicationLooper

    override fun getAudioAttributes(): AudioAttributes = player.audioAttributes

    /**
     * A fixed set is swapped for EMPTY while the advisory is visible. For example, with the
     * advisory showing, isCommandAvailable(Player.COMMAND_PLAY_PAUSE) is false; once it hides, the
     * answer depends only on the constructor's set.
     */
    override fun getAvailableCommands(): Player.Commands =
        if (isContentAdvisoryVisible) {
            Player.Commands.EMPTY
        } else {
            availableCommands
        }

    override fun getBufferedPercentage(): Int = player.bufferedPercentage

    override fun getBufferedPosition(): Long = player.bufferedPosition

    override fun getContentBufferedPosition(): Long = player.contentBufferedPosition

    override fun getContentDuration(): Long = player.contentDuration

    override fun getContentPosition(): Long = player.contentPosition

    override fun getCurrentAdGroupIndex(): Int = player.currentAdGroupIndex

    override fun getCurrentAdIndexInAdGroup(): Int = player.currentAdIndexInAdGroup

    override fun getCurrentCues(): CueGroup = player.currentCues

    override fun getCurrentLiveOffset(): Long = player.currentLiveOffset

    @UnstableApi
    override fun getCurrentManifest(): Any? = player.currentManifest

    override fun getCurrentMediaItem(): MediaItem? = player.currentMediaItem

    override fun getCurrentMediaItemIndex(): Int = player.currentMediaItemIndex

    override fun getCurrentPeriodIndex(): Int = player.currentPeriodIndex

    override fun getCurrentPosition(): Long = player.currentPosition

    override fun getCurrentTimeline(): Timeline = player.currentTimeline

    override fun getCurrentTracks(): Tracks = player.currentTracks

    override fun getDeviceInfo(): DeviceInfo = player.deviceInfo

    override fun getDeviceVolume(): Int = player.deviceVolume

    override fun getDuration(): Long = player.duration

    override fun getMaxSeekToPreviousPosition(): Long = player.maxSeekToPreviousPosition

    override fun getMediaItemAt(index: Int): MediaItem = player.getMediaItemAt(index)

    override fun getMediaItemCount(): Int = player.mediaItemCount

    /**
     * Builds new metadata on every call, holding only the title the LiveData has at that moment.
     * If the LiveData has no value yet, the title is null, and no other field of the wrapped
     * player's metadata is carried over.
     */
    override fun getMediaMetadata(): MediaMetadata = MediaMetadata.Builder().setTitle(mediaTitleLiveData.value).build()

    override fun getNextMediaItemIndex(): Int = player.nextMediaItemIndex

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun getNextWindowIndex(): Int = player.nextWindowIndex

    override fun getPlayWhenReady(): Boolean = player.playWhenReady

    override fun getPlaybackParameters(): PlaybackParameters = player.playbackParameters

    override fun getPlaybackState(): Int = player.playbackState

    override fun getPlaybackSuppressionReason(): Int = player.playbackSuppressionReason

    override fun getPlayerError(): PlaybackException? = player.playerError

    /**
     * Fixed values here match setters that only log: playlist metadata is always EMPTY, repeat
     * mode is always off, and shuffle is always false.
     */
    override fun getPlaylistMetadata(): MediaMetadata = MediaMetadata.EMPTY

    override fun getPreviousMediaItemIndex(): Int = player.previousMediaItemIndex

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun getPreviousWindowIndex(): Int = player.previousWindowIndex

    override fun getRepeatMode(): Int = Player.REPEAT_MODE_OFF

    override fun getShuffleModeEnabled(): Boolean = false

    override fun hasNextMediaItem(): Boolean = player.hasNextMediaItem()

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun hasNext(): Boolean = player.hasNext()

    override fun hasPreviousMediaItem(): Boolean = player.hasPreviousMediaItem()

    /**
     * Goes through getAvailableCommands, so the advisory rule also applies to single-command
     * checks.
     */
    override fun isCommandAvailable(command: Int): Boolean =
        getAvailableCommands().contains(command)

    /**
     * Reads from VideoPlayer, not the wrapped Player, while playWhenReady and playbackState come
     * from the wrapped Player.
     */
    override fun isPlaying(): Boolean = internalPlayer.isPlaying

    override fun isPlayingAd(): Boolean = player.isPlayingAd

    /**
     * Logs an error instead of throwing. The exception is created only to carry the message and
     * stack trace into the log, so the caller sees a normal return.
     */
    override fun prepare() {
        logError(UnsupportedOperationException("Media session is not allowed to call prepare of the player"))
    }

    /**
     * Only disposes the advisory subscription. Neither player is released, and after this call the
     * advisory flag keeps its last value.
     */
    override fun release() {
        eventDisposable.dispose()
    }

    /**
     * Pause and play both become key-down events for the receiver of events.keyEvent; the wrapped
     * player's playWhenReady is not set here.
     */
    override fun pause() {
        Timber.d("MediaSession - pause()")
        dispatchKeyDown(KeyEvent.KEYCODE_MEDIA_PAUSE)
    }

    override fun play() {
        Timber.d("MediaSession - play()")
        dispatchKeyDown(KeyEvent.KEYCODE_MEDIA_PLAY)
    }

    /**
     * The media item index is logged but not used for seeking. For example, seekTo(2, 30000) seeks
     * to 30000 ms within whatever item is current.
     */
    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        Timber.d("MediaSession - seekTo() mediaItemIndex:$mediaItemIndex positionMs:$positionMs")
        seek(positionMs)
    }

    /**
     * Both default-position seeks only log, so they leave the position where it is.
     */
    override fun seekToDefaultPosition() {
        logDummyMethodCall { "seekToDefaultPosition" }
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        logDummyMethodCall { "seekToDefaultPosition" }
    }

    override fun seekTo(positionMs: Long) {
        Timber.d("MediaSession - seekTo() positionMs:$positionMs")
        seek(positionMs)
    }

    /**
     * Sends a next-track key, while seekToPrevious, seekToNextMediaItem and
     * seekToPreviousMediaItem below only log.
     */
    override fun seekToNext() {
        Timber.d("MediaSession - seekToNext()")
        dispatchKeyDown(KeyEvent.KEYCODE_MEDIA_NEXT)
    }

    override fun seekToNextMediaItem() {
        logDummyMethodCall { "seekToNextMediaItem" }
    }

    override fun seekToPrevious() {
        logDummyMethodCall { "seekToPrevious" }
    }

    override fun seekToPreviousMediaItem() {
        logDummyMethodCall { "seekToPreviousMediaItem" }
    }

    @Deprecated("Deprecated in Java")
    override fun setDeviceMuted(muted: Boolean) {
        logDummyMethodCall { "setDeviceMuted" }
    }

    @Deprecated("Deprecated in Java")
    override fun setDeviceVolume(volume: Int) {
        logDummyMethodCall { "setDeviceVolume" }
    }

    override fun setMediaItem(mediaItem: MediaItem) {
        logDummyMethodCall { "setMediaItem" }
    }

    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) {
        logDummyMethodCall { "setMediaItem" }
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>) {
        logDummyMethodCall { "setMediaItems" }
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>, resetPosition: Boolean) {
        logDummyMethodCall { "setMediaItems" }
    }

    /**
     * Down time and event time are both set to the current uptime, the clock KeyEvent times are
     * based on, and the repeat count is 0. Only ACTION_DOWN is sent, with no matching ACTION_UP,
     * so the receiver sees a single key-down per call.
     */
    private fun dispatchKeyDown(keyCode: Int) {
        Timber.d("MediaSession - dispatchKeyDown() ${KeyEvent.keyCodeToString(keyCode)}")
        val eventTime = SystemClock.uptimeMillis()
        events.keyEvent(KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0))
    }

    /**
     * Shared by the stubbed setters. It writes a debug line naming the method and nothing else, so
     * those calls never change player state.
     */
    private fun logDummyMethodCall(name: () -> String) {
        Timber.d("Dummy method called: ${name.invoke()}")
    }

    /**
     * Internal rather than private, so code outside this class in the same module can route errors
     * through the same log call.
     */
    internal fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * Reports a UI touch before seeking. It then passes the wrapped player's current playWhenReady
     * to VideoPlayer.seek and tags the request as SeekSource.SkipSource, whichever seekTo overload
     * was called.
     */
    private fun seek(positionMs: Long) {
        events.clicks().uiTouched()
        internalPlayer.seek(positionMs, player.playWhenReady, SeekSource.SkipSource)
    }
}
