/*
 * Acts as an in-process event bus for analytics signals. Each signal has its own PublishSubject, a
 * trigger method that pushes a value through onNextLogged with a label, and an on-prefixed method
 * that passes the subject to the factory's prepareObservable for subscribers. Because these are
 * PublishSubjects, a subscriber sees only values pushed after it subscribes, so listeners must
 * attach before the matching trigger fires. Each trigger and listener pair shares only its
 * subject; nothing else links the signals.
 */
package com.fentatia.player.analytics

import com.fentatia.player.DetachableObservableFactory
import com.fentatia.player.onNextLogged
import com.fentatia.player.subtitle.TextRendererType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AnalyticsEvents(private val factory: DetachableObservableFactory) {
    private val userWaitingEventSubject = PublishSubject.create<Boolean>()
    private val flushPlayStateSubject = PublishSubject.create<Unit>()
    /**
     * Unlike the Unit signals, this one carries the playback context passed to
     * cleanUpForNextSession.
     */
    private val cleanUpForNextSession = PublishSubject.create<PlayerPlaybackContext>()
    private val endAnalyticsSession = PublishSubject.create<Unit>()
    private val playbackFailureRetryAttemptSubject = PublishSubject.create<Unit>()
    private val textRendererChangedSubject = PublishSubject.create<TextRendererType>()
    private val customEventSubject = PublishSubject.create<String>()

    fun cleanUpForNextSession(playerPlaybackContext: PlayerPlaybackContext) =
        cleanUpForNextSession.onNextLogged(
            "cleanUpForNextSession", playerPlaybackContext
        )

    fun customEvent(eventName: String) =
        customEventSubject.onNextLogged("onCustomEvent", eventName)

    fun endAnalyticsSession() =
        endAnalyticsSession.onNextLogged("endAnalyticsSession", Unit)

    fun flushPlayState() =
        flushPlayStateSubject.onNextLogged("flushPlayState", Unit)

    fun onCleanUpForNextSession(): Observable<PlayerPlaybackContext> =
        factory.prepareObservable(cleanUpForNextSession)

    fun onCustomEvent(): Observable<String> =
        factory.prepareObservable(customEventSubject)

    fun onEndAnalyticsSession(): Observable<Unit> =
        factory.prepareObservable(endAnalyticsSession)

    fun onFlushPlayState(): Observable<Unit> =
        factory.prepareObservable(flushPlayStateSubject)

    fun onPlaybackFailureRetryAttempt(): Observable<Unit> =
        factory.prepareObservable(playbackFailureRetryAttemptSubject)

    /**
     * distinctUntilChanged drops a renderer type equal to the last one this subscriber received,
     * so pushing the same type twice reaches it once; the other streams pass repeats through.
     */
    fun onTextRendererChanged(): Observable<TextRendererType> =
        factory.prepareObservable(textRendererChangedSubject).distinctUntilChanged()

    fun onUserWaitingEvent(): Observable<Boolean> =
        factory.prepareObservable(userWaitingEventSubject)

    fun playbackFailureRetryAttempt() =
        playbackFailureRetryAttemptSubject.onNextLogged("playbackFailureRetryAttempt", Unit)

    fun textRendererChanged(textRendererType: TextRendererType) =
        textRendererChangedSubject.onNextLogged(
            "textRendererChanged", textRendererType
        )

    /**
     * Feeds onUserWaitingEvent, passing true or false unchanged.
     */
    fun userWaitingEven(isWaiting: Boolean) =
        userWaitingEventSubject.onNextLogged("userWaitingEvent", isWaiting)
}
