/*
 * Plays, captions and controls video by forwarding to one playback engine: player state goes to
 * its video player, and control and caption changes go out on its event bus. Subscriptions handed
 * in through addDisposable are held until detach, which disposes them before detaching the engine
 * from its view. The playback mode is only stored here for callers to read back.
 */
package com.solrotix.dss.player.btmp.manager

import androidx.lifecycle.LifecycleOwner
import androidx.media3.datasource.DataSource
import com.fentatia.player.PlaybackEngine
import com.fentatia.player.PlayerClickEvents
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.solrotix.dss.player.drm.DrmInfoProvider
import com.solrotix.dss.player.manager.models.PlaybackMode
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The BTMP playback manager over one playback engine: it plays, captions and stops through the engine's video player.
 */
class BtmpVideoPlaybackManager(
    private val engine: PlaybackEngine,
    override val drmProvider: DrmInfoProvider,
    override val dataSourceFactory: DataSource.Factory
) : VideoPlaybackManager {
    override var playbackMode: PlaybackMode = PlaybackMode.DEFAULT
        private set

    private val disposables = CompositeDisposable()

    override var preferredSubtitleLanguage: String?
        get() = engine.videoPlayer.preferredSubtitleLanguage
        set(value) {
            // A null value leaves the player's language unchanged, so the getter still returns the
            // previous one.
            value?.let { engine.videoPlayer.setPreferredSubtitleLanguage(it) }
        }

    override val playerEvents: PlayerEvents
        get() = engine.events

    override val isClosedCaptionsEnabled: Boolean
        get() = engine.videoPlayer.isClosedCaptionsEnabled

    override fun playerEngine(): PlaybackEngine = engine

    override fun player(): PlaybackEngine = engine

    override fun applyClosedCaptions(enabled: Boolean) = setClosedCaptionsEnabled(enabled)

    override fun setClosedCaptionsEnabled(enabled: Boolean) {
        // The player state is set before the event fires, so listeners that read
        // isClosedCaptionsEnabled see the new value.
        engine.videoPlayer.isClosedCaptionsEnabled = enabled
        engine.events.closedCaptionsChanged(enabled)
    }

    /**
     * Emits once per new track list; for example, a list with no closed-caption track but two
     * subtitle tracks gives true.
     */
    override fun captionsAvailable(): Observable<Boolean> =
        engine.events.onNewTrackList().map { it.hasClosedCaptionTrack() || it.subtitleTracks.isNotEmpty() }

    override fun analytics(): PlayerClickEvents = engine.events.clicks()

    override fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun setPlaybackMode(playbackMode: PlaybackMode) {
        this.playbackMode = playbackMode
    }

    override fun attach(lifecycleOwner: LifecycleOwner, playerViewParameters: PlayerViewParameters?, playerView: PlayerView) {
        // Null parameters become a default PlayerViewParameters.
        engine.attachToPlayerView(lifecycleOwner, playerViewParameters ?: PlayerViewParameters(), playerView)
    }

    override fun detach() {
        // Clearing disposes the held subscriptions but keeps the container usable, so a later
        // attach can add new ones.
        disposables.clear()
        engine.detachFromPlayerView()
    }

    override fun lockControls(id: String) = engine.events.controlsVisibilityLocked(id)

    override fun unlockControls(id: String) = engine.events.controlsVisibilityUnlocked(id)

    override fun showAndLockControls(id: String, show: Boolean, lock: Boolean) {
        // The two flags act independently; show set to false never hides the controls.
        if (show) engine.events.requestControlsVisible(true)
        if (lock) engine.events.controlsVisibilityLocked(id)
    }

    override fun setControlsVisible(visible: Boolean) = engine.events.controlsVisible(visible)

    /**
     * The same flag goes in both arguments, so both permissions change together.
     */
    override fun setSeekable(seekable: Boolean) = engine.events.jumpSeekPermittedChanged(seekable, seekable)

    override fun setShouldHideControls(shouldHideControls: Boolean) = engine.events.requestControlsVisible(!shouldHideControls)

    override fun showControls() = engine.events.requestControlsVisible(true)

    override fun stopPlayback() {
        // Only clears the player; the view stays attached and the subscriptions stay held.
        engine.videoPlayer.clear()
    }
}
