/*
 * Turns the playback manager's control events into Boolean, Int and Float streams that the rest of
 * the player can observe. bind subscribes to each of the manager's control event streams, and each
 * handler converts its value and pushes it onto one private PublishSubject. The play/pause stream
 * is handled differently: it goes to the inherited onPlayPausedClicked. The internal accessors
 * pass each subject through the inherited prepareObservable. The compositeDisposable is the one
 * passed in, shared with the parent class and, in PlayerEventAdapter, with the other bindings.
 */
package com.evtetec.mediaplayer.player.local

import com.fentatia.player.delegates.seek.SeekableState
import com.solrotix.dss.player.manager.o

import io.reactivex.Observable
import io.reactivex.disposables.b_2
import io.reactivex.subjects.PublishSubject

class PlayerControlEventsBinding(private val compositeDisposable: b_2) : PlayerEventsAbstractBinding(compositeDisposable) {

    /**
     * PublishSubjects keep no value, so a subscriber sees only events emitted after it subscribes;
     * nothing is replayed to late subscribers.
     */
    private val dssAtLivePointSubject : PublishSubject<Boolean> = PublishSubject.create()
    private val dssControlsVisibleSubject : PublishSubject<Boolean> = PublishSubject.create()
    private val dssMultiJumpForwardSubject : PublishSubject<Int> = PublishSubject.create()
    private val dssMultiJumpBackwardSubject : PublishSubject<Int> = PublishSubject.create()
    private val dssClosedCaptionsSubject : PublishSubject<Boolean> = PublishSubject.create()
    private val dssVolumeChangedSubject : PublishSubject<Float> = PublishSubject.create()
    private val dssSeekableChangedSubject : PublishSubject<Boolean> = PublishSubject.create()

    private fun onClosedCaptionsChanged(value: Boolean) {
        dssClosedCaptionsSubject.onNext(value)
    }

    private fun onControlsVisible(value: Boolean) {
        dssControlsVisibleSubject.onNext(value)
    }

    /**
     * bind has already applied toInt before calling this, so any fraction is lost before widening:
     * if the source reports 7.6, toInt gives 7 and this emits 7.0f.
     */
    private fun onDeviceVolumeChanged(value: Int) {
        dssVolumeChangedSubject.onNext(value.toFloat())
    }

    private fun onMultiJumpBackward(jumpNumbers: Int) {
        dssMultiJumpBackwardSubject.onNext(jumpNumbers)
    }

    private fun onMultiJumpForward(jumpNumbers: Int) {
        dssMultiJumpForwardSubject.onNext(jumpNumbers)
    }

    /**
     * A null state or a null isSeekable emits nothing, so subscribers keep whatever seekable value
     * they last received.
     */
    private fun onSeekableStateChanged(seekableState: SeekableState?) {
        seekableState?.isSeekable?.let {
            dssSeekableChangedSubject.onNext(it)
        }
    }

    private fun onShowAsLive(value: Boolean) {
        dssAtLivePointSubject.onNext(value)
    }

    fun bind(videoPlaybackManager: o) {
        val dssEvents = videoPlaybackManager.getEvents()

        compositeDisposable.d(
                dssEvents.b().g1 { onClosedCaptionsChanged(it) },
                dssEvents.v().g1 { onShowAsLive(it) },
                dssEvents.l().g1 { onMultiJumpForward(it.toInt()) },
                dssEvents.k().g1 { onMultiJumpBackward(it.toInt()) },
                dssEvents.d().g1 { onDeviceVolumeChanged(it.toInt()) },
                dssEvents.c().g1 { onControlsVisible(it) },
                dssEvents.u().g1 { onSeekableStateChanged(it) }
        )
        // Play/pause is read from a different object returned by the manager, not from its events,
        // and goes to the base class rather than to a subject declared here.
        compositeDisposable.b(videoPlaybackManager.d().onPlayPausedClicked().g1 { onPlayPausedClicked(it) })
    }

    internal fun closedCaptionsChanged(): Observable<Boolean> {
        return prepareObservable(dssClosedCaptionsSubject)
    }

    internal fun controlsVisible() : Observable<Boolean> {
        return prepareObservable(dssControlsVisibleSubject)
    }

    internal fun livePoint() : Observable<Boolean> {
        return prepareObservable(dssAtLivePointSubject)
    }

    internal fun multiJumpBackward() : Observable<Int> {
        return prepareObservable(dssMultiJumpBackwardSubject)
    }

    internal fun multiJumpForward() : Observable<Int> {
        return prepareObservable(dssMultiJumpForwardSubject)
    }

    internal fun seekableChanged() : Observable<Boolean> {
        return prepareObservable(dssSeekableChangedSubject)
    }

    internal fun volumeChanged() : Observable<Float> {
        return prepareObservable(dssVolumeChangedSubject)
    }

}
