package com.jalvivik.nve.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.jalvivik.nve.player.json.CueEvent
import com.jalvivik.nve.player.json.VideoTrack

/**
 * Media Experience specific playback listener.
 */
interface MxListener : Player.Listener {

    /**
     * Called when the player has stopped playing (not released).
     */
    fun onPlayerStopped() {
        // Default implementations forward to MxListenerNotifier, so implementers override only the
        // callbacks they need.
        MxListenerNotifier.notifyReset(this)
    }

    /**
     * Called when a DRM challenge has been generated.
     */
    fun onDrmChallengeGenerated(challenge: ByteArray?) {
        // challenge may be null.
        MxListenerNotifier.notifyDataBytes(this, challenge)
    }

    /**
     * Called when a tag or SIMID generated message is produced.
     */
    fun onSIMID(message: String) {
        MxListenerNotifier.notifyMessage(this, message)
    }

    /**
     * Called with updates to a playback statistics object.
     */
    fun onProfileEvent(profileEvent: ProfileEvent) {
        MxListenerNotifier.notifyProfile(this, profileEvent)
    }

    @Deprecated(
        "This is always called every 1 second. It is indirect to current Exo Listener implementation",
        ReplaceWith("onEvents()", "com.google.android.exoplayer2.Player.Listener")
    )
    /**
     * Despite the name, this default forwards the position to notifyPlaybackRate.
     */
    fun onPositionChanged(positionSeconds: Float) {
        MxListenerNotifier.notifyPlaybackRate(this, positionSeconds)
    }

    /**
     * Called with load information for playlists, renditions and fragments.
     */
    fun onLoadInformationEvent(loadInfo: LoadInformationEvent) {
        MxListenerNotifier.notifyLoadInfo(this, loadInfo)
    }

    /**
     * Called when video track has changed.
     */
    fun onVideoTrackChanged(videoTrack: VideoTrack) {
        MxListenerNotifier.notifyVideoTrack(this, videoTrack)
    }

    @Deprecated("", ReplaceWith("onEvents()", "MxListener"))
    fun onNewCueEvent(cueEvent: CueEvent) {
        MxListenerNotifier.notifyCue(this, cueEvent)
    }

    /**
     * Called when the Player has raised a recoverable playback error.
     */
    fun onPlayerRecoverableError(error: PlaybackException) {
        // For recoverable errors only; playback is expected to continue.
        MxListenerNotifier.notifyPlaybackError(this, error)
    }
}
