/*
 * Fans player events out to many listeners: one instance is registered with a player and repeats
 * each callback it gets to every listener added to it. Standard Player.Listener callbacks are
 * posted to a Handler on the given looper, so they reach listeners later and on that looper's
 * thread. The MxListener callbacks run at once on the caller's thread and reach only mxListeners.
 * add and remove keep the two lists in step, and iteration walks the Player.Listener list, which
 * is what the companion dispatchers use.
 */
package com.jalvivik.nve.player

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.jalvivik.nve.player.json.CueEvent
import com.jalvivik.nve.player.json.VideoTrack
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The looper defaults to the main looper, so unless another is passed, every posted callback is
 * delivered on the main thread whatever thread the player calls from.
 */
class PlayerListeners(looper: Looper = Looper.getMainLooper()) :
    Iterable<Player.Listener>, Player.Listener, MxListener {
    /**
     * Every posted dispatch goes through this one handler's queue, so posted events reach
     * listeners in the order this class received them.
     */
    private val handler = Handler(looper)

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a listener that adds or removes itself
     * inside a callback does not break the loop in progress; the change shows from the next
     * dispatch. The list is public and mutable, and adding to it directly skips the duplicate
     * check and the mxListeners bookkeeping in add.
     */
    val listeners = CopyOnWriteArrayList<Player.Listener>()

    /**
     * Holds the listeners passed to add that also implement MxListener; being a var, it can be
     * replaced outright, after which it no longer matches listeners.
     */
    var mxListeners: CopyOnWriteArrayList<MxListener> = CopyOnWriteArrayList()

    /**
     * Duplicates are judged by equals against listeners alone; a listener already present is
     * ignored, so it is never called twice for one event.
     */
    fun add(listener: Player.Listener) {
        if (listeners.contains(listener)) {
            return
        }

        // An MxListener goes into both lists, so it receives the posted standard callbacks as well
        // as the immediate MxListener ones.
        if (listener is MxListener) {
            mxListeners.add(listener)
        }

        listeners.add(listener)
    }

    /**
     * Removes from both lists; removing a listener that was never added leaves both lists
     * unchanged.
     */
    fun remove(listener: Player.Listener) {
        if (listener is MxListener) {
            mxListeners.remove(listener)
        }

        listeners.remove(listener)
    }

    /**
     * Yields only the Player.Listener list; the companion dispatchers rely on this through
     * forEach.
     */
    override fun iterator(): Iterator<Player.Listener> {
        return listeners.iterator()
    }

    /**
     * Each posted block reads listeners when it runs, not when it is posted, so a listener added
     * between the post and the run still gets this event, and one removed in between does not.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        handler.post {
            listeners.forEach {
                it?.onAudioAttributesChanged(audioAttributes)
            }
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        handler.post {
            listeners.forEach {
                it?.onAudioSessionIdChanged(audioSessionId)
            }
        }
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        handler.post {
            listeners.forEach {
                it?.onAvailableCommandsChanged(availableCommands)
            }
        }
    }

    override fun onCues(cueGroup: CueGroup) {
        handler.post {
            listeners.forEach {
                it?.onCues(cueGroup)
            }
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCues(cues: MutableList<Cue>) {
        handler.post {
            listeners.forEach {
                it?.onCues(cues)
            }
        }
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        handler.post {
            listeners.forEach {
                it?.onDeviceInfoChanged(deviceInfo)
            }
        }
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        handler.post {
            listeners.forEach {
                it?.onDeviceVolumeChanged(volume, muted)
            }
        }
    }

    /**
     * Not posted: MxListener events run synchronously on the calling thread, before any posted
     * standard callbacks queued earlier have necessarily run.
     */
    override fun onDrmChallengeGenerated(challenge: ByteArray?) {
        mxListeners.forEach {
            it?.onDrmChallengeGenerated(challenge)
        }
    }

    /**
     * The same player is passed on, but because delivery is posted, a listener that queries it
     * sees the player's state when the block runs, which may differ from when these events were
     * raised.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        handler.post {
            listeners.forEach {
                it?.onEvents(player, events)
            }
        }
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        handler.post {
            listeners.forEach {
                it?.onIsLoadingChanged(isLoading)
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        handler.post {
            listeners.forEach {
                it?.onIsPlayingChanged(isPlaying)
            }
        }
    }

    /**
     * Reaches only listeners that are MxListener and were added through add, or placed in
     * mxListeners directly.
     */
    override fun onLoadInformationEvent(loadInfo: LoadInformationEvent) {
        mxListeners.forEach {
            it?.onLoadInformationEvent(loadInfo)
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onLoadingChanged(isLoading: Boolean) {
        handler.post {
            listeners.forEach {
                it?.onLoadingChanged(isLoading)
            }
        }
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        handler.post {
            listeners.forEach {
                it?.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
            }
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        handler.post {
            listeners.forEach {
                it?.onMediaItemTransition(mediaItem, reason)
            }
        }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        handler.post {
            listeners.forEach {
                it?.onMediaMetadataChanged(mediaMetadata)
            }
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onMetadata(metadata: Metadata) {
        handler.post {
            listeners.forEach {
                it?.onMetadata(metadata)
            }
        }
    }

    override fun onNewCueEvent(cueEvent: CueEvent) {
        mxListeners.forEach {
            it?.onNewCueEvent(cueEvent)
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        handler.post {
            listeners.forEach {
                it?.onPlayWhenReadyChanged(playWhenReady, reason)
            }
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        handler.post {
            listeners.forEach {
                it?.onPlaybackParametersChanged(playbackParameters)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        handler.post {
            listeners.forEach {
                it?.onPlaybackStateChanged(playbackState)
            }
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        handler.post {
            listeners.forEach {
                it?.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
            }
        }
    }

    /**
     * Posted like the other standard callbacks, so a listener may still get events queued before
     * the error after the player has already failed.
     */
    override fun onPlayerError(error: PlaybackException) {
        handler.post {
            listeners.forEach {
                it?.onPlayerError(error)
            }
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        handler.post {
            listeners.forEach {
                it?.onPlayerErrorChanged(error)
            }
        }
    }

    override fun onPlayerRecoverableError(error: PlaybackException) {
        mxListeners.forEach {
            it.onPlayerRecoverableError(error)
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        handler.post {
            listeners.forEach {
                it?.onPlayerStateChanged(playWhenReady, playbackState)
            }
        }
    }

    /**
     * Delivered immediately, so it can arrive before standard callbacks that the player raised
     * earlier but that are still waiting in the handler queue.
     */
    override fun onPlayerStopped() {
        mxListeners.forEach {
            it?.onPlayerStopped()
        }
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        handler.post {
            listeners.forEach {
                it?.onPlaylistMetadataChanged(mediaMetadata)
            }
        }
    }

    override fun onPositionChanged(positionSeconds: Float) {
        mxListeners.forEach {
            it?.onPositionChanged(positionSeconds)
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onPositionDiscontinuity(reason: Int) {
        handler.post {
            listeners.forEach {
                it?.onPositionDiscontinuity(reason)
            }
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        handler.post {
            listeners.forEach {
                it?.onPositionDiscontinuity(oldPosition, newPosition, reason)
            }
        }
    }

    override fun onProfileEvent(profileEvent: ProfileEvent) {
        mxListeners.forEach {
            it?.onProfileEvent(profileEvent)
        }
    }

    /**
     * Posts a call to the companion dispatcher with this instance, which walks the same listeners
     * list through iterator(); the result matches the inline loops used elsewhere.
     */
    override fun onRenderedFirstFrame() {
        handler.post {
            dispatchRenderedFirstFrame(this)
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        handler.post {
            listeners.forEach {
                it?.onRepeatModeChanged(repeatMode)
            }
        }
    }

    override fun onSIMID(message: String) {
        mxListeners.forEach {
            it.onSIMID(message)
        }
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        handler.post {
            listeners.forEach {
                it?.onSeekBackIncrementChanged(seekBackIncrementMs)
            }
        }
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        handler.post {
            listeners.forEach {
                it?.onSeekForwardIncrementChanged(seekForwardIncrementMs)
            }
        }
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        handler.post {
            listeners.forEach {
                it?.onShuffleModeEnabledChanged(shuffleModeEnabled)
            }
        }
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        handler.post {
            listeners.forEach {
                it?.onSkipSilenceEnabledChanged(skipSilenceEnabled)
            }
        }
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        handler.post {
            listeners.forEach {
                it?.onSurfaceSizeChanged(width, height)
            }
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        handler.post {
            listeners.forEach {
                it?.onTimelineChanged(timeline, reason)
            }
        }
    }

    /**
     * Same route as onRenderedFirstFrame: posted, then dispatched through the companion over the
     * listeners list.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        handler.post {
            dispatchTrackSelectionParametersChanged(this, parameters)
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        handler.post {
            listeners.forEach {
                it?.onTracksChanged(tracks)
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        handler.post {
            listeners.forEach {
                it?.onVideoSizeChanged(videoSize)
            }
        }
    }

    override fun onVideoTrackChanged(videoTrack: VideoTrack) {
        mxListeners.forEach {
            it?.onVideoTrackChanged(videoTrack)
        }
    }

    override fun onVolumeChanged(volume: Float) {
        handler.post {
            listeners.forEach {
                it?.onVolumeChanged(volume)
            }
        }
    }

    /**
     * These dispatchers call every listener synchronously on the caller's thread; only the
     * instance overrides above add the handler post.
     */
    companion object {
        fun dispatchRenderedFirstFrame(listeners: PlayerListeners) {
            listeners.forEach {
                it?.onRenderedFirstFrame()
            }
        }

        /**
         * Takes any PlayerListeners, so a caller holding one can push new track selection
         * parameters to its listeners directly, without going through the handler.
         */
        fun dispatchTrackSelectionParametersChanged(
            listeners: PlayerListeners,
            parameters: TrackSelectionParameters,
        ) {
            listeners.forEach {
                it?.onTrackSelectionParametersChanged(parameters)
            }
        }
    }
}
