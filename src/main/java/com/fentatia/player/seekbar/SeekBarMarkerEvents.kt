/*
 * Relays seek bar marker changes as a stream of events. The add, update and remove calls each wrap
 * their marker in the matching event and push it into one shared subject. onMarkerEvents exposes
 * that subject through the detachable observable factory. Subscribers receive only the events sent
 * after they subscribe.
 */
package com.fentatia.player.seekbar

import androidx.annotation.MainThread
import com.fentatia.player.DetachableObservableFactory
import com.fentatia.player.onNextLogged
import com.jalvivik.seekbar.decorators.markers.Marker2
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SeekBarMarkerEvents(private val detachableObservableFactory: DetachableObservableFactory) {
    sealed class MarkerEvent {
        object ClearMarkers : MarkerEvent()

        data class AddMarker(val marker: Marker2) : MarkerEvent()
        data class UpdateMarker(val marker: Marker2) : MarkerEvent()
        data class RemoveMarker(val marker: Marker2) : MarkerEvent()
    }

    /**
     * A PublishSubject replays nothing, so events sent before anyone subscribes are lost.
     */
    private val subject = PublishSubject.create<MarkerEvent>()

    /**
     * Calls are expected on the main thread, since a PublishSubject does not serialize concurrent
     * onNext calls.
     */
    @MainThread
    fun addMarker(marker: Marker2) {
        subject.onNextLogged("addMarker", MarkerEvent.AddMarker(marker))
    }

    @MainThread
    fun updateMarker(marker: Marker2) {
        subject.onNextLogged("updateMarker", MarkerEvent.UpdateMarker(marker))
    }

    @MainThread
    fun removeMarker(marker: Marker2) {
        subject.onNextLogged("removeMarker", MarkerEvent.RemoveMarker(marker))
    }

    /**
     * Each call prepares a new observable over the same subject, so every subscriber sees the same
     * events.
     */
    fun onMarkerEvents(): Observable<MarkerEvent> = detachableObservableFactory.prepareObservable(subject)
}
