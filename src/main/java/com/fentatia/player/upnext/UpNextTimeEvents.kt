package com.fentatia.player.upnext

import com.fentatia.player.DetachableObservableFactory
import com.fentatia.player.PlayerEvents
import com.fentatia.player.event.Schedule
import com.fentatia.player.onNextLogged
import com.fentatia.player.onNextLoggedFine

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Holds the up-next state as subjects; consumers subscribe through the observables prepared by the
 * detachable factory rather than to the subjects directly.
 */
class UpNextTimeEvents(private val detachableObservableFactory: DetachableObservableFactory) {
    /**
     * Behavior subjects replay the latest time remaining, visibility and schedule to late
     * subscribers.
     */
    private val timeRemainingSubject = BehaviorSubject.create<Long>()
    private val visibilitySubject = BehaviorSubject.create<Boolean>()
    private val upNextScheduleBehaviorSubject = BehaviorSubject.create<Schedule>()
    /**
     * A publish subject, so a play-next request reaches only subscribers present when it fires and
     * is never replayed.
     */
    private val playNextRequestedSubject = PublishSubject.create<Any>()

    fun onPlayNextRequested(): Observable<Any> = detachableObservableFactory.prepareObservable(playNextRequestedSubject)

    fun onTimeRemaining(): Observable<Long> = detachableObservableFactory.prepareObservable(timeRemainingSubject)

    fun onUpNextSchedule(): Observable<Schedule> = detachableObservableFactory.prepareObservable(upNextScheduleBehaviorSubject)

    fun onVisibility(): Observable<Boolean> = detachableObservableFactory.prepareObservable(visibilitySubject)

    fun playNextRequested() {
        playNextRequestedSubject.onNextLogged("playNextRequested", PlayerEvents.VOID)
    }

    fun setVisibility(visible: Boolean) {
        visibilitySubject.onNextLogged("UpNext visibility", visible)
    }

    fun timeRemaining(timeRemaining: Long) {
        // Logged at the fine level, unlike the other setters.
        timeRemainingSubject.onNextLoggedFine("UpNext timeRemaining", timeRemaining)
    }

    fun upNextSchedule(schedule: Schedule) {
        upNextScheduleBehaviorSubject.onNextLogged("upNextScheduleBehavior", schedule)
    }

    /**
     * How long the up-next card counts down; setting it schedules the card anew with the current
     * start time.
     */
    var durationMillis: Long?
        get() = upNextScheduleBehaviorSubject.value?.durationMs
        set(value) = upNextSchedule(Schedule(startTimeMillis, value))

    /**
     * Where in the content the up-next card shows; setting it schedules the card anew with the
     * current duration.
     */
    var startTimeMillis: Long?
        get() = upNextScheduleBehaviorSubject.value?.startTimeMs
        set(value) = upNextSchedule(Schedule(value, durationMillis))

    /** Clears the schedule: the card hides, and shows again only once a start time is set. */
    fun reset() {
        upNextSchedule(Schedule(durationMs = durationMillis))
    }
}
