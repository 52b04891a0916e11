/*
 * Gives the rest of the player one object for all playback-manager traffic: incoming events are
 * read through four bindings, and outgoing notifications are sent through PlayerForwardEvents or
 * PlayerCustomEventsBinding. Every binding is built with the same compositeDisposable, so the
 * subscriptions they register live in one container, and clear() acts on that container.
 * bindToPlayerEvents must run before any event can reach the returned Observables. Each accessor
 * simply forwards to the binding that owns that stream.
 */
package com.evtetec.mediaplayer.player.local

import android.net.Uri

import com.fentatia.player.id3.Id3Tag
import com.fentatia.player.id3.PrivateFrameId3Tag
import com.fentatia.player.id3.TextFrameId3Tag
import com.evtetec.mediaplayer.data.PlaybackStall
import com.solrotix.dss.player.manager.o

import io.reactivex.Observable
import io.reactivex.disposables.b_2

import kotlin.Unit

class PlayerEventAdapter(
        private val videoPlaybackManager: o
) {

    /**
     * Created here and owned by the adapter; all four bindings receive this same instance rather
     * than their own.
     */
    private val compositeDisposable = b_2()

    /**
     * Takes the manager directly and has no bind call here, since it only carries the adapter's
     * outgoing on... calls toward the player.
     */
    private val playerForwardEvents = PlayerForwardEvents(videoPlaybackManager)
    private val playerStateEventsBinding = PlayerStateEventsBinding(compositeDisposable)
    private val playerControlEventsBinding = PlayerControlEventsBinding(compositeDisposable)
    private val playerFrameEventsBinding = PlayerFrameEventsBinding(compositeDisposable)
    private val playerCustomEventsBinding = PlayerCustomEventsBinding(compositeDisposable)

    /**
     * Control and custom bindings get the whole manager, because the control binding also reads
     * play/pause from outside the events. State and frame bindings need only the event source, the
     * same one the control binding reads through getEvents().
     */
    internal fun bindToPlayerEvents() {
        playerControlEventsBinding.bind(videoPlaybackManager)
        playerStateEventsBinding.bind(videoPlaybackManager.events)
        playerCustomEventsBinding.bind(videoPlaybackManager)
        playerFrameEventsBinding.bind(videoPlaybackManager.events)
    }

    internal fun cachedPlayback(): Observable<Boolean> = playerCustomEventsBinding.cachedPlayback()
    /**
     * Acts on the container shared by all four bindings, so whatever it does reaches every
     * binding's subscriptions in one call.
     */
    internal fun clear() = compositeDisposable.e()
    internal fun closedCaptionsChanged(): Observable<Boolean> = playerControlEventsBinding.closedCaptionsChanged()
    internal fun controlsVisible(): Observable<Boolean> = playerControlEventsBinding.controlsVisible()
    internal fun fastForward(): Observable<Unit> = playerCustomEventsBinding.fastForward()
    internal fun id3Tag(): Observable<Id3Tag> = playerFrameEventsBinding.id3Tag()
    internal fun livePoint(): Observable<Boolean> = playerControlEventsBinding.livePoint()
    internal fun mediaBuffering(): Observable<Boolean> = playerCustomEventsBinding.mediaBuffering()
    internal fun mediaComplete(): Observable<Unit> = playerCustomEventsBinding.mediaComplete()
    internal fun mediaPauseResume(): Observable<Boolean> = playerCustomEventsBinding.mediaPauseResume()
    internal fun mediaPlaying(): Observable<Unit> = playerCustomEventsBinding.mediaPlaying()
    internal fun mediaSeekbarTouched(): Observable<Boolean> = playerCustomEventsBinding.mediaSeekbarTouched()
    internal fun mediaStopped(): Observable<Unit> = playerCustomEventsBinding.mediaStopped()
    internal fun multiJumpBackward(): Observable<Int> = playerControlEventsBinding.multiJumpBackward()
    internal fun multiJumpForward(): Observable<Int> = playerControlEventsBinding.multiJumpForward()
    internal fun newMedia(): Observable<Uri> = playerStateEventsBinding.newMedia()
    /**
     * The control-visibility notifications here and onSeekable, onShouldHideControls and
     * onShowControls below go out through PlayerForwardEvents.
     */
    internal fun onControlsVisibilityLocked(id: String) = playerForwardEvents.dssOnControlsVisibilityLocked(id)
    internal fun onControlsVisibilityShownAndLocked(id: String) = playerForwardEvents.dssOnControlsVisibilityShownAndLocked(id)
    internal fun onControlsVisibilityUnlocked(id: String) = playerForwardEvents.dssOnControlsVisibilityUnlocked(id)
    internal fun onControlsVisible(show: Boolean) = playerForwardEvents.dssOnControlsVisible(show)
    /**
     * Unlike the forwarding calls, these go to the custom binding rather than to
     * PlayerForwardEvents.
     */
    internal fun onFastForward() = playerCustomEventsBinding.onFastForward()
    internal fun onMediaStopped() = playerCustomEventsBinding.onMediaStopped()
    internal fun onPlayerLifecycleDestroy() = playerCustomEventsBinding.onPlayerLifecycleDestroy()
    /**
     * A lifecycle stop must reach both bindings that react to it; the state binding is told first,
     * then the custom one.
     */
    internal fun onPlayerLifecycleStopped() {
        playerStateEventsBinding.onLifecycleStop()
        playerCustomEventsBinding.onLifecycleStop()
    }
    internal fun onRewind() = playerCustomEventsBinding.onRewind()
    /**
     * Despite the on prefix, this returns an Observable of Long values from the custom binding
     * rather than sending anything.
     */
    internal fun onSeek(): Observable<Long> = playerCustomEventsBinding.onSeek()
    internal fun onSeekable(isSeekable: Boolean) = playerForwardEvents.dssOnSeekable(isSeekable)
    internal fun onShouldHideControls() = playerForwardEvents.dssOnShouldHideControls()
    internal fun onShowControls() = playerForwardEvents.dssOnShowControls()
    /**
     * PlayerControlEventsBinding declares no playPausedClicked, so this comes from
     * PlayerEventsAbstractBinding, fed by the play/pause handler registered in the control
     * binding's bind.
     */
    internal fun playPausedClicked(): Observable<Boolean> = playerControlEventsBinding.playPausedClicked()
    internal fun playbackChanged(): Observable<Boolean> = playerCustomEventsBinding.playbackChanged()
    internal fun playbackException(): Observable<Throwable> = playerStateEventsBinding.playbackException()
    internal fun playbackStall(): Observable<PlaybackStall> = playerCustomEventsBinding.playbackStall()
    internal fun playerBuffering(): Observable<Boolean> = playerStateEventsBinding.playerBuffering()
    internal fun playerInitialized(): Observable<Unit> = playerCustomEventsBinding.playerInitialized()
    internal fun playerLifecycleDestroy(): Observable<Unit> = playerCustomEventsBinding.playerLifecycleDestroy()
    internal fun playerLifecycleStart(): Observable<Unit> = playerStateEventsBinding.playerLifecycleStart()
    internal fun playerLifecycleStop(): Observable<Unit> = playerStateEventsBinding.playerLifecycleStop()
    internal fun privateFrameId3Tag(): Observable<PrivateFrameId3Tag> = playerFrameEventsBinding.privateFrameId3Tag()
    internal fun rewind(): Observable<Unit> = playerCustomEventsBinding.rewind()
    internal fun seekableChanged(): Observable<Boolean> = playerControlEventsBinding.seekableChanged()
    internal fun textFrameId3Tag(): Observable<TextFrameId3Tag> = playerFrameEventsBinding.textFrameId3Tag()
    internal fun volumeChanged(): Observable<Float> = playerControlEventsBinding.volumeChanged()
}
