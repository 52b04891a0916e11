/*
 * Funnels click and touch input from the player UI into Rx subjects and gives consumers matching
 * streams built from those same subjects. Input arrives either through a direct emitter call or by
 * handing a view's click stream to a subscribeTo method. Each consumer stream is its subject
 * passed through the shared factory, so it ends when that factory detaches. Every subject here is
 * a PublishSubject, so nothing is replayed: a consumer sees only events emitted after it
 * subscribes.
 */
package com.fentatia.player

import com.fentatia.player.util.ScrollEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The player's click and touch events. Each event has a subject, an emitter and an on-prefixed
 * stream prepared by the [DetachableObservableFactory]; the subscribeTo methods feed a view's
 * click stream into the matching subject.
 */
class PlayerClickEvents(private val factory: DetachableObservableFactory) {

    /**
     * Where a touch on the player UI came from; play/pause touches are told apart so they can be
     * handled with play/pause clicks.
     */
    enum class UiTouchedOrigin {
        PLAY_PAUSE,
        OTHER
    }

    /**
     * Carries the origin passed to uiTouched; callers that leave the argument out report OTHER.
     */
    private val uiTouchedSubject = PublishSubject.create<UiTouchedOrigin>()
    private val playPausedClickedSubject = PublishSubject.create<Boolean>()
    /**
     * Subjects typed Any only receive PlayerEvents.VOID in this class, so consumers react to the
     * event itself and ignore the value.
     */
    private val minimizeForPipClickedSubject = PublishSubject.create<Any>()
    private val closedCaptionsClickedSubject = PublishSubject.create<Boolean>()
    private val closeClickedSubject = PublishSubject.create<Any>()
    private val backClickedSubject = PublishSubject.create<Any>()
    private val fullScreenClickedSubject = PublishSubject.create<Boolean>()
    private val muteClickedSubject = PublishSubject.create<Boolean>()
    /**
     * Holds the seconds given to jumpClicked exactly as passed, sign included; no range is checked
     * here.
     */
    private val jumpClickedSubject = PublishSubject.create<Int>()
    private val seekToLiveClickedSubject = PublishSubject.create<Boolean>()
    private val seekToStartClickedSubject = PublishSubject.create<Any>()
    private val playerTappedSubject = PublishSubject.create<Any>()
    private val scrollXEventSubject = PublishSubject.create<ScrollEvent>()
    private val skipIntroClickedSubject = PublishSubject.create<Any>()
    private val skipRecapClickedSubject = PublishSubject.create<Any>()
    private val skipCreditsClickedSubject = PublishSubject.create<Any>()
    /**
     * The rewind and fast-forward subjects have no direct emitter; only the subscribeTo methods
     * below put events on them.
     */
    private val rewindClickedSubject = PublishSubject.create<Any>()
    private val fastForwardClickedSubject = PublishSubject.create<Any>()

    //region Emitters

    fun backClicked() = backClickedSubject.onNextLogged("backClicked", PlayerEvents.VOID)

    fun closeClicked() = closeClickedSubject.onNextLogged("closeClicked", PlayerEvents.VOID)

    fun closedCaptionsClicked(showingCC: Boolean) =
        closedCaptionsClickedSubject.onNextLogged("closedCaptionsClicked", showingCC)

    fun fullScreenClicked(fullScreenRequested: Boolean) =
        fullScreenClickedSubject.onNextLogged("fullScreenClicked", fullScreenRequested)

    fun jumpClicked(seconds: Int) = jumpClickedSubject.onNextLogged("jumpClicked", seconds)

    fun minimizeForPipClicked() = minimizeForPipClickedSubject.onNextLogged("minimizeForPipClicked", PlayerEvents.VOID)

    fun muteClicked(muted: Boolean) = muteClickedSubject.onNextLogged("muteClicked", muted)

    /**
     * The paused flag goes out unchanged and is read through onPlayPausedClicked.
     */
    fun playPauseClicked(paused: Boolean) = playPausedClickedSubject.onNextLogged("playPauseClicked", paused)

    fun playerTapped() = playerTappedSubject.onNextLogged("playerTapped", PlayerEvents.VOID)

    /**
     * The one emitter in this class that goes through onNextLoggedFine rather than onNextLogged.
     */
    fun scrollXEvent(scrollEvent: ScrollEvent) = scrollXEventSubject.onNextLoggedFine("scrollXEvent", scrollEvent)

    fun seekToLiveClicked(live: Boolean) = seekToLiveClickedSubject.onNextLogged("seekToLiveClicked", live)

    fun seekToStartClicked() = seekToStartClickedSubject.onNextLogged("seekToStartClicked", PlayerEvents.VOID)

    fun skipCreditsClicked() = skipCreditsClickedSubject.onNextLogged("skipCreditsClicked", PlayerEvents.VOID)

    fun skipIntroClicked() = skipIntroClickedSubject.onNextLogged("skipIntroClicked", PlayerEvents.VOID)

    fun skipRecapClicked() = skipRecapClickedSubject.onNextLogged("skipRecapClicked", PlayerEvents.VOID)

    @JvmOverloads
    fun uiTouched(origin: UiTouchedOrigin = UiTouchedOrigin.OTHER) = uiTouchedSubject.onNextLogged("uiTouched", origin)

    /**
     * Each item of clicks, whatever its type or value, becomes one VOID fast-forward event; the
     * subscription starts at once and this method keeps no handle to it.
     */
    fun subscribeToFastForwardClicked(clicks: Observable<*>) {
        clicks.subscribe { fastForwardClickedSubject.onNextLogged("fastForwardClicked", PlayerEvents.VOID) }
    }

    /**
     * Goes through muteClicked, so subscribed clicks and direct calls land on the same subject
     * under the same tag and carry the same Boolean.
     */
    fun subscribeToMuteClicked(clicks: Observable<Boolean>) {
        clicks.subscribe { muteClicked(it) }
    }

    /**
     * Works like subscribeToFastForwardClicked, each item becoming one VOID rewind event.
     */
    fun subscribeToRewindClicked(clicks: Observable<*>) {
        clicks.subscribe { rewindClickedSubject.onNextLogged("rewindClicked", PlayerEvents.VOID) }
    }

    //endregion

    //region Streams

    fun onBackClicked(): Observable<Any> = factory.prepareObservable(backClickedSubject)

    /**
     * Each on-prefixed call goes through the factory again, but the subject behind it is shared,
     * so every stream of one event sees the same emissions.
     */
    fun onCloseClicked(): Observable<Any> = factory.prepareObservable(closeClickedSubject)

    fun onClosedCaptionsClicked(): Observable<Boolean> = factory.prepareObservable(closedCaptionsClickedSubject)

    fun onFastForwardClicked(): Observable<Any> = factory.prepareObservable(fastForwardClickedSubject)

    fun onFullScreenClicked(): Observable<Boolean> = factory.prepareObservable(fullScreenClickedSubject)

    fun onJumpClicked(): Observable<Int> = factory.prepareObservable(jumpClickedSubject)

    fun onMinimizeForPipClicked(): Observable<Any> = factory.prepareObservable(minimizeForPipClickedSubject)

    fun onMuteClicked(): Observable<Boolean> = factory.prepareObservable(muteClickedSubject)

    fun onPlayPausedClicked(): Observable<Boolean> = factory.prepareObservable(playPausedClickedSubject)

    fun onPlayerTapped(): Observable<Any> = factory.prepareObservable(playerTappedSubject)

    fun onRewindClicked(): Observable<Any> = factory.prepareObservable(rewindClickedSubject)

    fun onScrollXEvent(): Observable<ScrollEvent> = factory.prepareObservable(scrollXEventSubject)

    fun onSeekToLiveClicked(): Observable<Boolean> = factory.prepareObservable(seekToLiveClickedSubject)

    fun onSeekToStartClicked(): Observable<Any> = factory.prepareObservable(seekToStartClickedSubject)

    fun onSkipCreditsClicked(): Observable<Any> = factory.prepareObservable(skipCreditsClickedSubject)

    fun onSkipIntroClicked(): Observable<Any> = factory.prepareObservable(skipIntroClickedSubject)

    fun onSkipRecapClicked(): Observable<Any> = factory.prepareObservable(skipRecapClickedSubject)

    fun onUiTouched(): Observable<UiTouchedOrigin> = factory.prepareObservable(uiTouchedSubject)

    //endregion
}
