/*
 * NullPlayer is a stateless Media3 Player singleton. Every query returns a fixed empty, zero or
 * default value, and every command, setter and seek does nothing. Listeners are not stored, so no
 * Player.Listener callback is ever delivered, whatever is called. With no available commands,
 * callers that check commands before acting find nothing allowed. Several deprecated window
 * queries delegate to the newer media-item queries, so both forms give the same answer, and since
 * nothing is kept, calls may come in any order.
 */
package com.fentatia.player.media

import android.os.Looper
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

object NullPlayer : Player {
    /**
     * Returns the main looper, so code that checks it expects this player to be used from the main
     * thread; nothing is ever posted to it.
     */
    override fun getApplicationLooper(): Looper = Looper.getMainLooper()

    /**
     * The listener is discarded rather than kept, which is why removeListener below has nothing to
     * undo and no event ever reaches a caller.
     */
    override fun addListener(listener: Player.Listener) {
    }

    override fun removeListener(listener: Player.Listener) {
    }

    /**
     * Empty command set; together with isCommandAvailable returning false, a controller or session
     * sees every command as unavailable.
     */
    override fun getAvailableCommands(): Player.Commands = Player.Commands.EMPTY

    override fun setPlayWhenReady(playWhenReady: Boolean) {
    }

    /**
     * Stays false because setPlayWhenReady ignores its argument; with STATE_IDLE this also keeps
     * isPlaying false.
     */
    override fun getPlayWhenReady(): Boolean = false

    /**
     * Index 0 is reported even though getMediaItemCount is 0 and the timeline is empty, so callers
     * must check the count before using it as an index.
     */
    override fun getCurrentMediaItemIndex(): Int = 0

    override fun getCurrentPeriodIndex(): Int = 0
    /**
     * Zero milliseconds, like every position and buffered value here; a progress ratio such as
     * position 0 divided by duration 0 needs a guard on the caller's side.
     */
    override fun getDuration(): Long = 0L
    override fun isCurrentMediaItemDynamic(): Boolean = false

    override fun isCurrentMediaItemLive(): Boolean = false

    override fun isCurrentMediaItemSeekable(): Boolean = false

    override fun getCurrentLiveOffset(): Long = 0L

    override fun getContentDuration(): Long = 0L

    override fun getContentPosition(): Long = 0L

    override fun setVideoTextureView(textureView: TextureView?) {}

    override fun removeMediaItem(index: Int) {}

    override fun getPreviousMediaItemIndex(): Int = 0

    override fun isLoading(): Boolean = false

    /**
     * Forwards to getNextMediaItemIndex, so it also yields 0.
     */
    @Deprecated("")
    override fun getNextWindowIndex(): Int  = getNextMediaItemIndex()

    override fun getMaxSeekToPreviousPosition(): Long = 0L

    override fun getMediaMetadata(): MediaMetadata = MediaMetadata.EMPTY

    /**
     * No error is reported, so a UI reading this sees plain idle rather than a failed state.
     */
    override fun getPlayerError(): PlaybackException?= null

    override fun getRepeatMode(): Int = Player.REPEAT_MODE_OFF

    override fun isPlaying(): Boolean = false

    override fun isPlayingAd(): Boolean = false

    @Deprecated("")
    override fun previous() {}

    override fun seekToDefaultPosition(mediaItemIndex: Int) {}

    override fun seekToNextMediaItem() {}

    override fun setDeviceMuted(muted: Boolean, flags: Int) {}

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {}

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {}

    override fun setVideoSurface(surface: Surface?) {}

    override fun getBufferedPercentage(): Int = 0

    /**
     * No manifest exists, as no media is ever loaded.
     */
    override fun getCurrentManifest(): Any? = null

    /**
     * Empty cue group at time zero, so no subtitles or captions are shown.
     */
    override fun getCurrentCues(): CueGroup = CueGroup.EMPTY_TIME_ZERO

    /**
     * Reports true, so a media session may be advertised for this player even though it holds no
     * content.
     */
    override fun canAdvertiseSession(): Boolean = true

    override fun clearVideoSurface() {
    }

    override fun clearVideoSurface(surface: Surface?) {
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
    }

    @Deprecated("Deprecated in Java")
    override fun decreaseDeviceVolume() {
    }

    override fun decreaseDeviceVolume(flags: Int) {
    }

    override fun getCurrentTimeline(): Timeline = Timeline.EMPTY

    /**
     * Goes through hasNextMediaItem, which is always false here.
     */
    @Deprecated("Deprecated in Java")
    override fun hasNext(): Boolean {
        return hasNextMediaItem()
    }

    @Deprecated("Deprecated in Java")
    override fun hasNextWindow(): Boolean {
        return hasNextMediaItem()
    }

    @Deprecated("Deprecated in Java")
    override fun hasPrevious(): Boolean {
        return hasPreviousMediaItem()
    }

    @Deprecated("Deprecated in Java")
    override fun hasPreviousWindow(): Boolean {
        return hasPreviousMediaItem()
    }

    @Deprecated("Deprecated in Java")
    override fun isCurrentWindowDynamic(): Boolean {
        return isCurrentMediaItemDynamic()
    }

    @Deprecated("Deprecated in Java")
    override fun isCurrentWindowLive(): Boolean {
        return isCurrentMediaItemLive()
    }

    @Deprecated("Deprecated in Java")
    override fun isCurrentWindowSeekable(): Boolean {
        return isCurrentMediaItemLive()
    }

    override fun isDeviceMuted(): Boolean = false

    @Deprecated("Deprecated in Java")
    override fun increaseDeviceVolume() {
    }

    override fun increaseDeviceVolume(flags: Int) {
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
    }

    override fun addMediaItem(mediaItem: MediaItem) {
    }

    override fun addMediaItem(index: Int, mediaItem: MediaItem) {
    }

    override fun addMediaItems(index: Int, mediaItems: MutableList<MediaItem>) {
    }

    override fun addMediaItems(mediaItems: MutableList<MediaItem>) {

    }

    override fun clearMediaItems() {

    }

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
    }

    override fun getAudioAttributes(): AudioAttributes = AudioAttributes.DEFAULT

    override fun getBufferedPosition(): Long = 0L

    override fun getContentBufferedPosition(): Long = 0L

    override fun getCurrentAdGroupIndex(): Int = 0

    override fun getCurrentAdIndexInAdGroup(): Int = 0

    /**
     * Null here, while getMediaItemAt returns MediaItem.EMPTY instead, so the two calls disagree
     * on how "no item" is shown.
     */
    override fun getCurrentMediaItem(): MediaItem? = null

    override fun getCurrentPosition(): Long = 0L

    override fun getCurrentTracks(): Tracks = Tracks.EMPTY

    @Deprecated("Deprecated in Java")
    override fun getCurrentWindowIndex(): Int {
        return getCurrentMediaItemIndex()
    }

    override fun getDeviceInfo(): DeviceInfo = DeviceInfo.UNKNOWN

    override fun getDeviceVolume(): Int = 0

    /**
     * Any index, including negative or past the zero count, yields MediaItem.EMPTY; there is no
     * bounds check and no exception.
     */
    override fun getMediaItemAt(index: Int): MediaItem = MediaItem.EMPTY

    override fun getMediaItemCount(): Int = 0

    override fun getNextMediaItemIndex(): Int = 0

    override fun getPlaybackParameters(): PlaybackParameters = PlaybackParameters.DEFAULT

    /**
     * Idle with no player error; prepare below does not move it to buffering or ready, so the
     * state never changes.
     */
    override fun getPlaybackState(): Int = Player.STATE_IDLE

    override fun getPlaybackSuppressionReason(): Int = Player.PLAYBACK_SUPPRESSION_REASON_NONE

    override fun getPlaylistMetadata() = MediaMetadata.EMPTY

    override fun getSeekBackIncrement(): Long = 0L

    override fun getSeekForwardIncrement(): Long = 0L

    override fun getShuffleModeEnabled(): Boolean = false

    override fun getSurfaceSize(): Size = Size.UNKNOWN

    override fun getTotalBufferedDuration(): Long = 0L

    /**
     * The context-free default needs no Context, which suits an object with no constructor.
     */
    override fun getTrackSelectionParameters(): TrackSelectionParameters = TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT

    override fun getVideoSize(): VideoSize = VideoSize.UNKNOWN

    /**
     * Full-scale volume of 1f on the 0 to 1 range; setVolume ignores its argument, so reads always
     * give 1f, while device volume stays 0.
     */
    override fun getVolume(): Float = 1f

    @Deprecated("Deprecated in Java")
    override fun getPreviousWindowIndex(): Int {
        return getPreviousMediaItemIndex()
    }

    override fun hasNextMediaItem(): Boolean {
        return false
    }

    override fun hasPreviousMediaItem(): Boolean {
        return false
    }

    /**
     * Every command constant is rejected, matching the empty set from getAvailableCommands.
     */
    override fun isCommandAvailable(command: Int): Boolean {
        return false
    }

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun next() {

    }

    override fun pause() {
    }

    override fun play() {
    }

    override fun prepare() {
    }

    /**
     * Releasing changes nothing: the singleton is shared, and after release every method still
     * returns the same defaults, so it may be called any number of times.
     */
    override fun release() {
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
    }

    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
    }

    override fun replaceMediaItems(
        fromIndex: Int,
        toIndex: Int,
        mediaItems: MutableList<MediaItem>
    ) {
    }

    override fun seekBack() {
    }

    override fun seekForward() {
    }

    override fun seekTo(positionMs: Long) {
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
    }

    override fun seekToDefaultPosition() {
    }

    override fun seekToNext() {
    }

    @Deprecated("Deprecated in Java")
    override fun seekToNextWindow() {
    }

    override fun seekToPrevious() {
    }

    override fun seekToPreviousMediaItem() {
    }

    @Deprecated("Deprecated in Java")
    override fun seekToPreviousWindow() {
    }

    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
    }

    @Deprecated("Deprecated in Java")
    override fun setDeviceMuted(muted: Boolean) {
    }

    @Deprecated("Deprecated in Java")
    override fun setDeviceVolume(volume: Int) {
    }

    override fun setDeviceVolume(volume: Int, flags: Int) {
    }

    override fun setMediaItem(mediaItem: MediaItem) {
    }

    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
    }

    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) {
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>, resetPosition: Boolean) {
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>) {
    }

    /**
     * Unlike the other setMediaItems overloads this one takes a read-only List; its arguments,
     * like theirs, are ignored, and the start index and position are not validated.
     */
    override fun setMediaItems(
        mediaItems: List<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ) {
    }

    override fun setPlaybackSpeed(speed: Float) {
    }

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {
    }

    override fun setRepeatMode(repeatMode: Int) {
    }

    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
    }

    override fun setVolume(volume: Float) {
    }

    /**
     * Stopping leaves the state at STATE_IDLE and the position at 0, as it was before.
     */
    override fun stop() {
    }


}
