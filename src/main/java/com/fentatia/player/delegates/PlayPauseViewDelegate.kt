/*
 * Drives a play/pause button from player events, and toggles playback on clicks or media keys.
 * Subscriptions made at construction keep several flags and two LiveData values current. observe
 * binds the button's clicks, enabled state and activated state to this object and those values.
 * The button is activated only while playing at rate 1, and disabled while force-no-seek is set or
 * playback is near the live window edge. togglePlayback checks the flags in a fixed order before
 * it pauses or resumes.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.view.KeyEvent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.IsActivatedViewObserver
import com.fentatia.player.delegates.livedata.IsEnabledViewObserver
import com.fentatia.player.delegates.livedata.OnClickViewObserver

import timber.log.Timber

class PlayPauseViewDelegate(
    private val clickViewObserver: OnClickViewObserver,
    private val enabledViewObserver: IsEnabledViewObserver,
    private val activatedViewObserver: IsActivatedViewObserver,
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents
) : ClickableDelegate {

    /**
     * Activated state of the button: true only while playing at rate 1. Playback end and waiting
     * for interaction set it to false.
     */
    internal val activatedLiveData = MutableLiveData<Boolean>()
    internal val enabledLiveData = MutableLiveData<Boolean>()

    internal var trickplayActive = false
    var isContentAdvisoryVisible = false
    /**
     * Kept so that onForceNoSeekChanged can recompute the enabled state from the last edge value
     * it received.
     */
    internal var nearLiveWindowEdge = false
    private var forceNoSeek = false

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onPlaybackChanged().subscribe(this::onPlaybackChanged)
        events.onPlaybackEnded().subscribe { showPlayIcon() }
        events.onPlaybackRateChanged()
            .map { it.speedRate.toFloat() }
            .subscribe(this::onPlaybackRateChanged)
        events.onWaitingForUserInteraction().subscribe(this::awaitingInteraction)
        events.onReachingLiveWindowTailEdge().subscribe { onReachingLiveWindowTailEdge(it) }
        events.onTrickPlayActive().subscribe { trickplayActive = it }
        events.onContentAdvisoryVisible().subscribe { isContentAdvisoryVisible = it }
        events.onKeyDown(
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
        ).subscribe { togglePlayback(it) }
        events.onForceNoSeekChanged().subscribe { onForceNoSeekChanged(it) }
    }

    internal fun awaitingInteraction(shouldWait: Boolean) {
        // Only a true value clears the activated state; false leaves it unchanged.
        if (shouldWait) activatedLiveData.setValue(false)
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        val playPause = playerView.playPauseButton
        clickViewObserver.observe(playPause, this)
        enabledViewObserver.observe(owner, enabledLiveData, playPause)
        activatedViewObserver.observe(owner, activatedLiveData, playPause)
    }

    override fun onClick() = togglePlayback()

    internal fun onForceNoSeekChanged(forceNoSeek: Boolean) {
        this.forceNoSeek = forceNoSeek
        if (this.forceNoSeek) enabledLiveData.setValue(false)

        // Recomputing here restores the enabled state to !nearLiveWindowEdge once forceNoSeek
        // turns false.
        onReachingLiveWindowTailEdge(nearLiveWindowEdge)
    }

    internal fun onPlaybackChanged(playing: Boolean) {
        // Playing at playbackRate 2 still shows the button as not activated.
        activatedLiveData.setValue(videoPlayer.playbackRate == 1 && playing)
    }

    internal fun onPlaybackRateChanged(speed: Float) {
        // The speed comes from the event, while isPlaying is read from the player at the moment
        // the event arrives.
        activatedLiveData.setValue(speed == 1f && videoPlayer.isPlaying)
    }

    internal fun onReachingLiveWindowTailEdge(nearLiveWindowEdge: Boolean) {
        this.nearLiveWindowEdge = nearLiveWindowEdge

        // forceNoSeek overrides the edge value, so the button stays disabled whatever
        // nearLiveWindowEdge is.
        if (forceNoSeek) {
            enabledLiveData.setValue(false)
        } else {
            enabledLiveData.setValue(!nearLiveWindowEdge)
        }
    }

    internal fun showPlayIcon() {
        activatedLiveData.setValue(false)
    }

    /**
     * The default key code makes a click a toggle. A PLAY key can only resume and a PAUSE key can
     * only pause; for example, PLAY while playing reaches the else branch and returns.
     */
    internal fun togglePlayback(keyCode: Int = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
        when {
            isContentAdvisoryVisible -> {
                Timber.d("Can't toggle playback, Content Advisory is visible")
                return
            }
            // Only live streams are blocked here, and only near the edge.
            videoPlayer.isLive && nearLiveWindowEdge -> {
                Timber.d("Can't toggle playback, too close to live window edge")
                return
            }
            // These two branches only log and then fall through to the click report below, unlike
            // the branches that return.
            videoPlayer.playbackRate != 1 -> Timber.d("Can't toggle playback, playbackRate != 1")
            trickplayActive -> Timber.d("Can't toggle playback, trickplay is active")
            videoPlayer.isPlaying && keyCode != KeyEvent.KEYCODE_MEDIA_PLAY -> {
                videoPlayer.pause()
                events.playPauseRequested(false)
            }
            videoPlayer.isPaused && keyCode != KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                videoPlayer.resume()
                events.playPauseRequested(true)
            }
            else -> {
                Timber.d("Can't toggle playback")
                return
            }
        }

        // Reports the player's state after the toggle, for example true right after a resume.
        events.clicks().playPauseClicked(videoPlayer.isPlaying)
    }
}
