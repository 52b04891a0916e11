/*
 * Relays control-related player events (live point, control visibility, multi-jump counts, closed
 * captions, device volume, seekability) from a VideoPlaybackManager's playerEvents into private
 * PublishSubjects. Each subject is exposed as an internal Observable shaped by the inherited
 * prepareObservable. Nothing flows until bind is called, which subscribes each source to a private
 * handler that pushes into the matching subject. Every subscription goes into the shared
 * CompositeDisposable, so disposing it stops all forwarding. Subscribers see only events emitted
 * after they subscribe, because a PublishSubject keeps no last value.
 */
package com.evtetec.mediaplayer.player.btmp

import com.fentatia.player.delegates.seek.SeekableState
import com.solrotix.dss.player.btmp.manager.VideoPlaybackManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class PlayerControlEventsBinding(
    private val compositeDisposable: CompositeDisposable
) : PlayerEventsAbstractBinding(compositeDisposable) {

    /**
     * Each subject is fed only by its handler below and, being a PublishSubject, holds no current
     * value for late subscribers.
     */
    private val dssAtLivePointSubject = PublishSubject.create<Boolean>()
    private val dssControlsVisibleSubject = PublishSubject.create<Boolean>()
    private val dssMultiJumpForwardSubject = PublishSubject.create<Int>()
    private val dssMultiJumpBackwardSubject = PublishSubject.create<Int>()
    private val dssClosedCaptionsSubject = PublishSubject.create<Boolean>()
    /**
     * Volume is exposed as Float while the source reports Int; onDeviceVolumeChanged converts it,
     * so 7 arrives as 7.0.
     */
    private val dssVolumeChangedSubject = PublishSubject.create<Float>()
    private val dssSeekableChangedSubject = PublishSubject.create<Boolean>()

    internal fun closedCaptionsChanged(): Observable<Boolean> {
        return prepareObservable(dssClosedCaptionsSubject)
    }

    internal fun controlsVisible(): Observable<Boolean> {
        return prepareObservable(dssControlsVisibleSubject)
    }

    internal fun livePoint(): Observable<Boolean> {
        return prepareObservable(dssAtLivePointSubject)
    }

    internal fun multiJumpBackward(): Observable<Int> {
        return prepareObservable(dssMultiJumpBackwardSubject)
    }

    internal fun multiJumpForward(): Observable<Int> {
        return prepareObservable(dssMultiJumpForwardSubject)
    }

    internal fun seekableChanged(): Observable<Boolean> {
        return prepareObservable(dssSeekableChangedSubject)
    }

    internal fun volumeChanged(): Observable<Float> {
        return prepareObservable(dssVolumeChangedSubject)
    }

    private fun onShowAsLive(showAsLive: Boolean) {
        dssAtLivePointSubject.onNext(showAsLive)
    }

    private fun onControlsVisible(visible: Boolean) {
        dssControlsVisibleSubject.onNext(visible)
    }

    private fun onMultiJumpForward(numJumps: Int) {
        dssMultiJumpForwardSubject.onNext(numJumps)
    }

    private fun onMultiJumpBackward(numJumps: Int) {
        dssMultiJumpBackwardSubject.onNext(numJumps)
    }

    private fun onClosedCaptionsChanged(enabled: Boolean) {
        dssClosedCaptionsSubject.onNext(enabled)
    }

    private fun onDeviceVolumeChanged(value: Int) {
        dssVolumeChangedSubject.onNext(value.toFloat())
    }

    /**
     * A null state is dropped with no emission, so subscribers keep whatever seekability they last
     * saw.
     */
    private fun onSeekableStateChanged(seekableState: SeekableState?) {
        seekableState?.let {
            dssSeekableChangedSubject.onNext(it.isSeekable)
        }
    }

    /**
     * Each call adds a new set of subscriptions, so binding twice delivers every event twice.
     */
    fun bind(videoPlaybackManager: VideoPlaybackManager) {
        compositeDisposable.addAll(
            videoPlaybackManager.playerEvents.onClosedCaptionsChanged().subscribe(this::onClosedCaptionsChanged),
            videoPlaybackManager.playerEvents.onShowAsLive().subscribe(this::onShowAsLive),
            videoPlaybackManager.playerEvents.onMultiJumpForward().subscribe(this::onMultiJumpForward),
            videoPlaybackManager.playerEvents.onMultiJumpBackward().subscribe(this::onMultiJumpBackward),
            videoPlaybackManager.playerEvents.onDeviceVolumeChanged().subscribe(this::onDeviceVolumeChanged),
            videoPlaybackManager.playerEvents.onControlsVisible().subscribe(this::onControlsVisible),
            videoPlaybackManager.playerEvents.onSeekableStateChanged().subscribe(this::onSeekableStateChanged)
        )

        // Play/pause clicks come from the clicks() source and go to the inherited
        // onPlayPausedClicked handler rather than to a subject in this class.
        compositeDisposable.add(
            videoPlaybackManager.playerEvents.clicks().onPlayPausedClicked().subscribe(this::onPlayPausedClicked)
        )
    }
}
