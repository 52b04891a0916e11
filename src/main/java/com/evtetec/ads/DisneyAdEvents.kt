/*
 * Acts as an event bus for ad playback. Each trigger method pushes a value into its own
 * PublishSubject, and the matching on-method exposes that subject as a read-only Observable.
 * Triggers such as adStarted, adComplete, adQuartile and adSkipped wrap the raw IMA AdEvent in
 * DisneyAdEvent before emitting. PublishSubject does not replay, so a subscriber only receives
 * values emitted after it subscribes. Callers must therefore subscribe before the player fires
 * events.
 */
package com.evtetec.ads

import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DisneyAdEvents {

    /**
     * There is one subject per event kind. None is ever completed or errored here, so each stream
     * stays open for the object's lifetime.
     */
    private val adClickSubject: PublishSubject<Unit> = PublishSubject.create()
    private val adErrorSubject: PublishSubject<DisneyAdError> = PublishSubject.create()
    private val allAdsCompleteSubject: PublishSubject<Unit> = PublishSubject.create()
    private val adLoggingSubject: PublishSubject<DisneyAdLogEvent> = PublishSubject.create()
    private val adStartedSubject: PublishSubject<DisneyAdEvent> = PublishSubject.create()
    private val adCompletedSubject: PublishSubject<DisneyAdEvent> = PublishSubject.create()
    /**
     * adSkipSubject is fed by skipAd and read by onSkipAd. It is separate from adSkippedSubject,
     * which carries AdEvents through adSkipped.
     */
    private val adSkipSubject: PublishSubject<Unit> = PublishSubject.create()
    private val adSkippedSubject: PublishSubject<DisneyAdEvent> = PublishSubject.create()
    private val adProgressSubject: PublishSubject<DisneyAdProgressEvent> = PublishSubject.create()
    private val adDestroySubject: PublishSubject<Unit> = PublishSubject.create()
    private val adQuartileSubject: PublishSubject<DisneyAdEvent> = PublishSubject.create()

    fun adComplete(adEvent: AdEvent) {
        adCompletedSubject.onNext(DisneyAdEvent(adEvent))
    }

    fun adDestroy() {
        adDestroySubject.onNext(Unit)
    }

    fun adError(error: AdError, adTagUrl: String?) {
        adErrorSubject.onNext(DisneyAdError(error, adTagUrl))
    }

    fun adProgress(disneyAdProgressEvent: DisneyAdProgressEvent) {
        adProgressSubject.onNext(disneyAdProgressEvent)
    }

    fun adQuartile(adEvent: AdEvent) {
        adQuartileSubject.onNext(DisneyAdEvent(adEvent))
    }

    fun adSkipped(adEvent: AdEvent) {
        adSkippedSubject.onNext(DisneyAdEvent(adEvent))
    }

    fun adStarted(adEvent: AdEvent) {
        adStartedSubject.onNext(DisneyAdEvent(adEvent))
    }

    fun allAdsComplete() {
        allAdsCompleteSubject.onNext(Unit)
    }

    fun clickAd() {
        adClickSubject.onNext(Unit)
    }

    fun log(adEvent: AdEvent, adTagUrl: String?) {
        adLoggingSubject.onNext(
            DisneyAdLogEvent(
                event = adEvent,
                type = adEvent.adData["type"],
                adTagUrl = adTagUrl
            )
        )
    }

    /**
     * hide() stops subscribers from casting back to the subject and emitting into it themselves.
     */
    fun onAdClick(): Observable<Unit> = adClickSubject.hide()

    fun onAdCompleted(): Observable<DisneyAdEvent> = adCompletedSubject.hide()

    fun onAdDestroy(): Observable<Unit> = adDestroySubject.hide()

    fun onAdError(): Observable<DisneyAdError> = adErrorSubject.hide()

    fun onAdLog(): Observable<DisneyAdLogEvent> = adLoggingSubject.hide()

    fun onAdProgress(): Observable<DisneyAdProgressEvent> = adProgressSubject.hide()

    fun onAdQuartile(): Observable<DisneyAdEvent> = adQuartileSubject.hide()

    fun onAdSkipped(): Observable<DisneyAdEvent> = adSkippedSubject.hide()

    fun onAdStarted(): Observable<DisneyAdEvent> = adStartedSubject.hide()

    fun onAllAdsComplete(): Observable<Unit> = allAdsCompleteSubject.hide()

    fun onSkipAd(): Observable<Unit> = adSkipSubject.hide()

    fun skipAd() {
        adSkipSubject.onNext(Unit)
    }
}
