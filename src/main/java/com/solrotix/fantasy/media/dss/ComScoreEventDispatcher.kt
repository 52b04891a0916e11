/*
 * Forwards player playback events to a comScore tracker for the current media. The constructor
 * subscribes to the PlayerEvents end and play/pause streams and reads the player's content
 * position at each event. Until startComScoreTracking builds a FantasyComScoreTracker, those
 * events reach no tracker. stopTracking mutes forwarding until the next start. disposeEvents drops
 * the subscriptions, and updatePlayerEvents subscribes again on a new event source.
 */
package com.solrotix.fantasy.media.dss

import android.content.Context
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.solrotix.android.media.chromecast.EspnVideoCastManager
import com.solrotix.android.media.tracker.ComScoreTracker
import com.solrotix.fantasy.lm.R
import com.solrotix.fantasy.media.dss.espn.MediaData
import io.reactivex.disposables.CompositeDisposable

class ComScoreEventDispatcher(private val context: Context, private var videoPlayer: VideoPlayer, private var playerEvents: PlayerEvents) {
    private var comScoreTracker: ComScoreTracker? = null

    var currentMediaData: MediaData? = null

    private var compositeDisposable = CompositeDisposable()

    private var canTrack: Boolean = true

    private fun listenPlayerEvents() {
        // A disposed CompositeDisposable disposes anything added to it at once, so subscriptions
        // made after disposeEvents need a fresh container.
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
        playerEvents.onPlaybackEnded().subscribe { _ -> trackComScoreEnd(videoPlayer.contentPosition) }?.let { compositeDisposable.add(it) }
        playerEvents.onPlaybackChanged().subscribe { isPlaying -> trackComScore(isPlaying, videoPlayer.contentPosition) }?.let { compositeDisposable.add(it) }
    }

    fun updatePlayerEvents(playerEvents: PlayerEvents) {
        this.playerEvents = playerEvents
        listenPlayerEvents()
    }

    /**
     * While a cast device is connected, the previous tracker, media and canTrack value stay as
     * they were.
     */
    fun startComScoreTracking(mediaData: MediaData) {
        // No local tracking while a cast device is connected
        if (!EspnVideoCastManager.getEspnVideoCastManager().isDeviceConnected()) {
            currentMediaData = mediaData
            // Re-enables forwarding that stopTracking switched off.
            canTrack = true
            comScoreTracker = FantasyComScoreTracker(context, mediaData.originalMediaData,
                    context.resources.getString(R.string.comscore_app_name)) as? ComScoreTracker?
        }
    }

    fun trackComScoreEnd(currentPosition: Long) {
        // Both track methods return early after stopTracking and do nothing while comScoreTracker
        // is still null.
        if (!canTrack) return
        comScoreTracker?.trackEnd(currentPosition)
    }

    fun trackComScore(isPlaying: Boolean, currentPosition: Long) {
        if (!canTrack) return
        if (isPlaying) comScoreTracker?.trackPlay(currentPosition) else comScoreTracker?.trackPause(currentPosition)
    }

    init {
        listenPlayerEvents()
    }

    fun disposeEvents() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    fun stopTracking() {
        canTrack = false
    }
}
