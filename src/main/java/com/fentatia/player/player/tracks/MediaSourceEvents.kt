/*
 * Publishes track-loading lifecycle events (format changed, started, completed, canceled and
 * failed) to subscribers, each tagged with the track and the reason it was selected. Producers
 * call the trigger methods, and each one pushes a TrackPair into its own PublishSubject. Consumers
 * obtain each stream through the detachable observable factory. Since these are PublishSubjects, a
 * subscriber only receives events emitted after it subscribes. A load error is first offered to
 * the throwable interceptor and is kept off its stream when the interceptor takes it.
 */
package com.fentatia.player.player.tracks

import com.fentatia.player.DetachableObservableFactory
import com.fentatia.player.ThrowableInterceptor
import com.fentatia.player.onNextLogged
import com.fentatia.player.tracks.Track
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MediaSourceEvents(
    private val detachableObservableFactory: DetachableObservableFactory,
    private val throwableInterceptor: ThrowableInterceptor
) {

    /**
     * Why a track was chosen; it travels with every event so consumers can tell, for example,
     * adaptive switches from manual ones.
     */
    enum class Reason {
        Unknown,
        Initial,
        Manual,
        Adaptive,
        TrickPlay,
    }

    private val formatChangedSubject = PublishSubject.create<TrackPair>()
    fun onFormatChanged(): Observable<TrackPair> {
        return detachableObservableFactory.prepareObservable(formatChangedSubject)
    }

    fun trackFormatChanged(track: Track, trackSelectionReason: Reason) {
        formatChangedSubject.onNextLogged("formatChanged", TrackPair(track, trackSelectionReason))
    }

    private val errorLoadingTrackSubject = PublishSubject.create<TrackPair>()
    fun onErrorLoadingTrack(): Observable<TrackPair> =
        detachableObservableFactory.prepareObservable(errorLoadingTrackSubject)

    fun errorLoadingNewTrack(track: Track, trackSelectionReason: Reason) {
        // A true result means the interceptor has taken the error, so no errorLoadingTrack event
        // is emitted for this track.
        if (throwableInterceptor.intercept(Throwable("error loading new track"))) {
            return
        }
        // Reached only when the interceptor declined the error.
        errorLoadingTrackSubject.onNextLogged("errorLoadingTrack", TrackPair(track, trackSelectionReason))
    }

    private val canceledLoadingTrackSubject = PublishSubject.create<TrackPair>()
    fun onCanceledLoadingTrack(): Observable<TrackPair> =
        detachableObservableFactory.prepareObservable(canceledLoadingTrackSubject)

    fun canceledLoadingNewTrack(track: Track, trackSelectionReason: Reason) {
        canceledLoadingTrackSubject.onNextLogged("canceledLoadingTrack", TrackPair(track, trackSelectionReason))
    }

    private val completeLoadingTrackSubject = PublishSubject.create<TrackPair>()
    fun onCompletedLoadingTrack(): Observable<TrackPair> =
        detachableObservableFactory.prepareObservable(completeLoadingTrackSubject)

    fun completeLoadingNewTrack(track: Track, trackSelectionReason: Reason) {
        completeLoadingTrackSubject.onNextLogged("completeLoadingTrack", TrackPair(track, trackSelectionReason))
    }

    private val startedLoadingTrackSubject = PublishSubject.create<TrackPair>()
    fun onStartedLoadingTrack(): Observable<TrackPair> =
        detachableObservableFactory.prepareObservable(startedLoadingTrackSubject)

    fun startedLoadingNewTrack(track: Track, trackSelectionReason: Reason) {
        startedLoadingTrackSubject.onNextLogged("startedLoadingTrack", TrackPair(track, trackSelectionReason))
    }

    /**
     * Payload shared by all five streams, pairing the affected track with its selection reason.
     */
    data class TrackPair(val track: Track, val trackSelectionReason: Reason)
}
