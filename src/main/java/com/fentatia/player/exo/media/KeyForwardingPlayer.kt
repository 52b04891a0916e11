/*
 * Presents the app's playback to Media3 clients as a Player, without letting them drive the
 * underlying player directly. State queries and listener registration go to the wrapped player,
 * while isPlaying comes from the internal VideoPlayer. Play, pause, stop, next, rewind and
 * fast-forward become synthetic key-down events on the shared PlayerEvents bus, and position seeks
 * go to the internal player tagged as a skip. A subscription opened at construction keeps the
 * interstitial flag current, and that flag empties the advertised commands while an interstitial
 * shows. Most setters only log, and release must be called to end the subscription.
 */
package com.fentatia.player.exo.media

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import androidx.annotation.VisibleForTesting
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
import com.fentatia.player.PlayerEvents
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * A media [Player] that turns Media Session transport commands into key events
 * sent through [PlayerEvents], and delegates most state queries to [player].
 *
 * While an interstitial is visible, no commands are advertised as available.
 *
 * Attempts to change the player configuration (like adding media items) result in a
 * log message instead of an exception. This allows to use the player riskless e.g. as a session
 * player for the capabilities of [androidx.media3.session.MediaSession].
 */
class KeyForwardingPlayer(
    private val events: PlayerEvents,
    private val internalPlayer: VideoPlayer,
    private val player: Player,
) : Player {
    /**
     * Holds the interstitial subscription opened in init. Only release disposes it, so an instance
     * that is never released keeps receiving updates.
     */
    @VisibleForTesting
    internal var eventDisposable: Disposable

    /**
     * Mirrors the latest value from onInterstitialVisible. It starts false, so commands are
     * advertised until the first emission says otherwise.
     */
    @VisibleForTesting
    internal var interstitialVisible = false

    /**
     * Fixed set advertised while no interstitial is visible. Play/pause, seeking in the current
     * item and seek back/forward are the transport actions this class turns into key events or
     * internal seeks, and the getters expose the wrapped player's state. Device volume with flags
     * matches the flag-taking volume methods that forward to the wrapped player. Media item,
     * speed, repeat and shuffle commands are absent, matching the setters that only log.
     */
    @VisibleForTesting
    internal val availableCommands: Player.Commands =
        Player.Commands.Builder()
            .addAll(
                Player.COMMAND_PLAY_PAUSE,
                Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
                Player.COMMAND_SEEK_BACK,
                Player.COMMAND_SEEK_FORWARD,
                Player.COMMAND_GET_CURRENT_MEDIA_ITEM,
                Player.COMMAND_GET_TIMELINE,
                Player.COMMAND_GET_METADATA,
                Player.COMMAND_GET_AUDIO_ATTRIBUTES,
                Player.COMMAND_ADJUST_DEVICE_VOLUME_WITH_FLAGS,
                Player.COMMAND_GET_TEXT,
                Player.COMMAND_GET_TRACKS,
            )
            .build()

    init {
        // The subscription starts in the constructor, so visibility changes are tracked from the
        // moment the object exists. No scheduler is set here, so the flag is written on whatever
        // thread the source emits on.
        eventDisposable =
            events.onInterstitialVisible()
                .subscribe {
                    interstitialVisible = it
                }
    }

    /**
     * Builds a down event whose down time and event time are both the current uptime, with a
     * repeat count of zero, then hands it to the events bus. Session commands thus take the same
     * path as key presses. Only the down action is sent.
     */
    private fun dispatchKeyDown(keyCode: Int) {
        Timber.d("MediaSession - dispatchKeyDown() ${KeyEvent.keyCodeToString(keyCode)}")
        // KeyEvent times are measured on the uptimeMillis clock, so the synthetic event carries
        // timestamps consistent with real key presses.
        val timeNow = SystemClock.uptimeMillis()
        val keyEvent = KeyEvent(timeNow, timeNow, KeyEvent.ACTION_DOWN, keyCode, 0)
        events.keyEvent(keyEvent)
    }

    /**
     * The name is passed as a lambda, so the string is only built when this runs. Each unsupported
     * setter routes here and returns without touching either player.
     */
    private fun logDummyMethodCall(name: () -> String) {
        Timber.d("Dummy method called: ${name.invoke()}")
    }

    /**
     * Logs the throwable at debug level rather than throwing it, so refused calls such as prepare
     * never raise an exception into the session caller.
     */
    @Suppress("SameParameterValue")
    internal fun logError(throwable: Throwable) {
        Timber.d(throwable)
    }

    /**
     * Shared by both seekTo overloads. Marking the UI as touched first lets listeners of clicks
     * react as they would to a user interaction before the position changes. The wrapped player's
     * current playWhenReady is passed on, so a paused player stays paused and a playing one keeps
     * playing. For example, seekTo(30000) while paused asks the internal player for 30000 ms with
     * playWhenReady false.
     */
    private fun seek(positionMs: Long) {
        events.clicks().uiTouched()
        internalPlayer.seek(positionMs, player.playWhenReady, SeekSource.SkipSource)
    }

    /**
     * Only ends the interstitial subscription. The wrapped and internal players are not released
     * here; their lifecycle stays with their owners.
     */
    override fun release() {
        eventDisposable.dispose()
    }

    /**
     * Returns the empty command set while an interstitial is visible, otherwise the fixed set
     * above, so session controllers see no available actions during an interstitial.
     */
    override fun getAvailableCommands(): Player.Commands {
        return if (interstitialVisible) {
            Player.Commands.EMPTY
        } else {
            availableCommands
        }
    }

    /**
     * Goes through getAvailableCommands so the interstitial check applies here too. For example,
     * COMMAND_PLAY_PAUSE yields false while an interstitial shows and true otherwise.
     */
    override fun isCommandAvailable(command: Int): Boolean {
        return getAvailableCommands().contains(command)
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>, resetPosition: Boolean) {
        logDummyMethodCall { "setMediaItems" }
    }

    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) {
        logDummyMethodCall { "setMediaItem" }
    }

    /**
     * Reports the refused call through logError instead of preparing, so the session cannot start
     * loading on the wrapped player.
     */
    override fun prepare() {
        logError(UnsupportedOperationException("Media session is not allowed to call prepare of the player"))
    }

    override fun getAudioAttributes(): AudioAttributes {
        return player.audioAttributes
    }

    override fun getVideoSize(): VideoSize {
        return player.videoSize
    }

    override fun getCurrentCues(): CueGroup {
        return player.currentCues
    }

    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
        logDummyMethodCall { "setTrackSelectionParameters" }
    }

    override fun getTrackSelectionParameters(): TrackSelectionParameters {
        return player.trackSelectionParameters
    }

    override fun getCurrentTracks(): Tracks {
        return player.currentTracks
    }

    override fun getMediaMetadata(): MediaMetadata {
        return player.mediaMetadata
    }

    override fun getCurrentManifest(): Any? {
        return player.currentManifest
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        logDummyMethodCall { "setPlaybackParameters" }
    }

    override fun setPlaybackSpeed(speed: Float) {
        logDummyMethodCall { "setPlaybackSpeed" }
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        return player.playbackParameters
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        logDummyMethodCall { "setVideoTextureView" }
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        logDummyMethodCall { "clearVideoTextureView" }
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        logDummyMethodCall { "setVideoSurfaceHolder" }
    }

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        logDummyMethodCall { "clearVideoSurfaceHolder" }
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        logDummyMethodCall { "setVideoSurfaceView" }
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        logDummyMethodCall { "clearVideoSurfaceView" }
    }

    override fun setVideoSurface(surface: Surface?) {
        logDummyMethodCall { "setVideoSurface" }
    }

    override fun clearVideoSurface() {
        logDummyMethodCall { "clearVideoSurface" }
    }

    override fun clearVideoSurface(surface: Surface?) {
        logDummyMethodCall { "clearVideoSurface" }
    }

    override fun setAudioAttributes(
        audioAttributes: AudioAttributes,
        handleAudioFocus: Boolean
    ) {
        // Unlike most setters here, audio attributes are passed on to the wrapped player, together
        // with whether it should handle audio focus.
        player.setAudioAttributes(audioAttributes, handleAudioFocus)
    }

    override fun getVolume(): Float {
        return player.volume
    }

    override fun setVolume(volume: Float) {
        logDummyMethodCall { "setVolume" }
    }

    override fun getDeviceInfo(): DeviceInfo {
        return player.deviceInfo
    }

    override fun getDeviceVolume(): Int {
        return player.deviceVolume
    }

    /**
     * The flag-taking device volume methods forward to the wrapped player, matching
     * COMMAND_ADJUST_DEVICE_VOLUME_WITH_FLAGS in the advertised set. The flagless overloads
     * further down only log.
     */
    override fun setDeviceMuted(muted: Boolean, flags: Int) {
        player.setDeviceMuted(muted, flags)
    }

    override fun setDeviceVolume(volume: Int, flags: Int) {
        player.setDeviceVolume(volume, flags)
    }

    override fun increaseDeviceVolume(flags: Int) {
        player.increaseDeviceVolume(flags)
    }

    override fun decreaseDeviceVolume(flags: Int) {
        player.decreaseDeviceVolume(flags)
    }

    override fun isDeviceMuted(): Boolean {
        return player.isDeviceMuted
    }

    /**
     * Flagless variant: the call is logged only, and the device mute state does not change.
     */
    override fun setDeviceMuted(muted: Boolean) {
        logDummyMethodCall { "setDeviceMuted" }
    }

    override fun setDeviceVolume(volume: Int) {
        logDummyMethodCall { "setDeviceVolume" }
    }

    override fun increaseDeviceVolume() {
        logDummyMethodCall { "increaseDeviceVolume" }
    }

    override fun decreaseDeviceVolume() {
        logDummyMethodCall { "decreaseDeviceVolume" }
    }

    override fun getPlayWhenReady(): Boolean {
        return player.playWhenReady
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        logDummyMethodCall { "setPlayWhenReady" }
    }

    /**
     * Reported as a constant because repeat changes are ignored. Shuffle below likewise reports
     * false regardless of any setShuffleModeEnabled call.
     */
    override fun getRepeatMode(): Int {
        return Player.REPEAT_MODE_OFF
    }

    override fun setRepeatMode(repeatMode: Int) {
        logDummyMethodCall { "setRepeatMode" }
    }

    override fun getShuffleModeEnabled(): Boolean {
        return false
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        logDummyMethodCall { "setShuffleModeEnabled" }
    }

    override fun isLoading(): Boolean {
        return player.isLoading
    }

    override fun seekToDefaultPosition() {
        logDummyMethodCall { "seekToDefaultPosition" }
    }

    override fun seekToDefaultPosition(windowIndex: Int) {
        logDummyMethodCall { "seekToDefaultPosition" }
    }

    /**
     * Seeks arrive as explicit positions in milliseconds and go through seek, not through key
     * events.
     */
    override fun seekTo(positionMs: Long) {
        Timber.d("MediaSession - seekTo() positionMs:$positionMs")
        seek(positionMs)
    }

    override fun seekTo(windowIndex: Int, positionMs: Long) {
        Timber.d("MediaSession - seekTo() mediaItemIndex:$windowIndex positionMs:$positionMs")
        // The media item index is logged but not used. The seek stays in the current item and goes
        // to positionMs.
        seek(positionMs)
    }

    override fun getMaxSeekToPreviousPosition(): Long {
        return player.maxSeekToPreviousPosition
    }

    override fun getSeekBackIncrement(): Long {
        return player.seekBackIncrement
    }

    override fun getSeekForwardIncrement(): Long {
        return player.seekForwardIncrement
    }

    override fun hasPrevious(): Boolean {
        return player.hasPrevious()
    }

    override fun hasPreviousMediaItem(): Boolean {
        return player.hasPreviousMediaItem()
    }

    override fun hasPreviousWindow(): Boolean {
        return player.hasPreviousWindow()
    }

    override fun seekToPrevious() {
        logDummyMethodCall { "seekToPrevious" }
    }

    override fun seekToPreviousMediaItem() {
        logDummyMethodCall { "seekToPreviousMediaItem" }
    }

    override fun seekToPreviousWindow() {
        logDummyMethodCall { "seekToPreviousWindow" }
    }

    /**
     * previous and next are forwarded to the wrapped player. By contrast, seekToPrevious only logs
     * and seekToNext becomes a key event.
     */
    override fun previous() {
        player.previous()
    }

    override fun hasNext(): Boolean {
        return player.hasNext()
    }

    override fun hasNextMediaItem(): Boolean {
        return player.hasNextMediaItem()
    }

    override fun hasNextWindow(): Boolean {
        return player.hasNextWindow()
    }

    /**
     * Becomes a MEDIA_NEXT key press, so whatever handles that key on the events bus decides what
     * "next" means. seekToNextMediaItem and seekToNextWindow only log.
     */
    override fun seekToNext() {
        Timber.d("MediaSession - seekToNext()")
        dispatchKeyDown(KeyEvent.KEYCODE_MEDIA_NEXT)
    }

    override fun seekToNextMediaItem() {
        logDummyMethodCall { "seekToNextMediaItem" }
    }

    override fun seekToNextWindow() {
        logDummyMethodCall { "seekToNextWindow" }
    }

    override fun next() {
        player.next()
    }

    override fun getCurrentLiveOffset(): Long {
        return player.currentLiveOffset
    }

    /**
     * Rewind and fast-forward keys are sent instead of seeking by getSeekBackIncrement or
     * getSeekForwardIncrement. The step size is therefore decided by the key handler, not by the
     * increments reported to the session.
     */
    override fun seekBack() {
        Timber.d("MediaSession - seekBack()")
        dispatchKeyDown(KeyEvent.KEYCODE_MEDIA_REWIND)
    }

    override fun seekForward() {
        Timber.d("MediaSession - seekForward()")
        dispatchKeyDown(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
    }

    override fun getPlaybackState(): Int {
        return player.playbackState
    }

    override fun getPlaybackSuppressionReason(): Int {
        return player.playbackSuppressionReason
    }

    override fun getPlayerError(): PlaybackException? {
        return player.playerError
    }

    /**
     * Read from the internal player instead of the wrapped one, so the session's playing state
     * follows the app's own player.
     */
    override fun isPlaying(): Boolean {
        return internalPlayer.isPlaying
    }

    /**
     * Play and pause become separate PLAY and PAUSE keys rather than a toggle, so the intended
     * state is carried in the key code itself.
     */
    override fun play() {
        Timber.d("MediaSession - play()")
        dispatchKeyDown(KeyEvent.KEYCODE_MEDIA_PLAY)
    }

    override fun pause() {
        Timber.d("MediaSession - pause()")
        dispatchKeyDown(KeyEvent.KEYCODE_MEDIA_PAUSE)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>) {
        logDummyMethodCall { "setMediaItems" }
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, startWindowIndex: Int, startPositionMs: Long) {
        logDummyMethodCall { "setMediaItems" }
    }

    override fun setMediaItem(mediaItem: MediaItem) {
        logDummyMethodCall { "setMediaItem" }
    }

    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        logDummyMethodCall { "setMediaItem" }
    }

    override fun addMediaItem(mediaItem: MediaItem) {
        logDummyMethodCall { "addMediaItem" }
    }

    override fun addMediaItem(index: Int, mediaItem: MediaItem) {
        logDummyMethodCall { "addMediaItem" }
    }

    override fun addMediaItems(mediaItems: MutableList<MediaItem>) {
        logDummyMethodCall { "addMediaItem" }
    }

    override fun addMediaItems(index: Int, mediaItems: MutableList<MediaItem>) {
        logDummyMethodCall { "addMediaItem" }
    }

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        logDummyMethodCall { "moveMediaItem" }
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        logDummyMethodCall { "moveMediaItem" }
    }

    /**
     * Replacing items is forwarded to the wrapped player, unlike adding, moving or removing items,
     * which only log.
     */
    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        player.replaceMediaItem(index, mediaItem)
    }

    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: List<MediaItem>) {
        player.replaceMediaItems(fromIndex, toIndex, mediaItems)
    }

    override fun removeMediaItem(index: Int) {
        logDummyMethodCall { "removeMediaItem" }
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        logDummyMethodCall { "removeMediaItems" }
    }

    override fun clearMediaItems() {
        logDummyMethodCall { "clearMediaItems" }
    }

    override fun getCurrentTimeline(): Timeline {
        return player.currentTimeline
    }

    override fun getCurrentPeriodIndex(): Int {
        return player.currentPeriodIndex
    }

    override fun getCurrentWindowIndex(): Int {
        return player.currentWindowIndex
    }

    override fun getCurrentMediaItemIndex(): Int {
        return player.currentMediaItemIndex
    }

    override fun getNextWindowIndex(): Int {
        return player.nextWindowIndex
    }

    override fun getNextMediaItemIndex(): Int {
        return player.nextMediaItemIndex
    }

    override fun getPreviousWindowIndex(): Int {
        return player.previousWindowIndex
    }

    override fun getPreviousMediaItemIndex(): Int {
        return player.previousMediaItemIndex
    }

    override fun getCurrentMediaItem(): MediaItem? {
        return player.currentMediaItem
    }

    override fun getMediaItemCount(): Int {
        return player.mediaItemCount
    }

    override fun getMediaItemAt(index: Int): MediaItem {
        return player.getMediaItemAt(index)
    }

    override fun getDuration(): Long {
        return player.duration
    }

    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    override fun getBufferedPosition(): Long {
        return player.bufferedPosition
    }

    override fun getBufferedPercentage(): Int {
        return player.bufferedPercentage
    }

    override fun getTotalBufferedDuration(): Long {
        return player.totalBufferedDuration
    }

    override fun isCurrentWindowDynamic(): Boolean {
        return player.isCurrentWindowDynamic
    }

    override fun isCurrentMediaItemDynamic(): Boolean {
        return player.isCurrentMediaItemDynamic
    }

    override fun isCurrentWindowLive(): Boolean {
        return player.isCurrentWindowLive
    }

    override fun isCurrentMediaItemLive(): Boolean {
        return player.isCurrentMediaItemLive
    }

    override fun isCurrentWindowSeekable(): Boolean {
        return player.isCurrentWindowSeekable
    }

    override fun isCurrentMediaItemSeekable(): Boolean {
        return player.isCurrentMediaItemSeekable
    }

    override fun isPlayingAd(): Boolean {
        return player.isPlayingAd
    }

    override fun getCurrentAdGroupIndex(): Int {
        return player.currentAdGroupIndex
    }

    override fun getCurrentAdIndexInAdGroup(): Int {
        return player.currentAdIndexInAdGroup
    }

    override fun getContentDuration(): Long {
        return player.contentDuration
    }

    override fun getContentPosition(): Long {
        return player.contentPosition
    }

    override fun getContentBufferedPosition(): Long {
        return player.contentBufferedPosition
    }

    override fun getSurfaceSize(): Size {
        return player.surfaceSize
    }

    override fun canAdvertiseSession(): Boolean {
        return player.canAdvertiseSession()
    }

    /**
     * Listeners attach to the wrapped player, so session callbacks reflect its events. This class
     * raises no event of its own when the interstitial flag changes.
     */
    override fun addListener(listener: Player.Listener) {
        player.addListener(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        player.removeListener(listener)
    }

    override fun getApplicationLooper(): Looper {
        return player.applicationLooper
    }

    override fun getPlaylistMetadata(): MediaMetadata {
        return player.playlistMetadata
    }

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {
        logDummyMethodCall { "setPlaylistMetadata" }
    }

    /**
     * Stop is sent as a MEDIA_STOP key press rather than stopping the wrapped player directly.
     */
    override fun stop() {
        Timber.d("MediaSession - dispatchStop()")
        dispatchKeyDown(KeyEvent.KEYCODE_MEDIA_STOP)
    }
}
