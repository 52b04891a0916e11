/*
 * Turns calls from the player UI into hot event streams. The public onX methods push values into
 * PublishSubjects, and the internal accessors hand those subjects out as observables whose
 * subscriptions are collected in the shared CompositeDisposable. Subclasses add their own subjects
 * and reuse prepareObservable, so one clear() call releases every stream. Subscribers see only
 * values pushed after they subscribe.
 */
package com.evtetec.mediaplayer.player.local

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Subclasses pass in the same CompositeDisposable instance and add their bind() subscriptions to
 * it.
 */
open class PlayerEventsAbstractBinding constructor(private val compositeDisposable: CompositeDisposable) {
    private val dssSeekbarTouchedSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val dssPlayPauseClickedSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val dssNewMediaSubject: PublishSubject<Uri> = PublishSubject.create()
    private val dssLifecycleStopSubject: PublishSubject<Unit> = PublishSubject.create()
    internal val dssPlaybackChangedSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val dssPlayerBufferingSubject: PublishSubject<Boolean> = PublishSubject.create()

    // Every subscription is tracked so that clear() releases it.
    private fun <T : Any> prepareObservable(observable: Observable<T>, compositeDisposable: CompositeDisposable) =
            observable.subscribeOn(AndroidSchedulers.mainThread()).doOnSubscribe { compositeDisposable.add(it) }

    /**
     * CompositeDisposable.clear() disposes what it tracks but keeps the container usable, so
     * streams can be subscribed again afterwards.
     */
    internal fun clear() {
        compositeDisposable.clear()
    }

    internal fun newMedia(): Observable<Uri> = prepareObservable(dssNewMediaSubject)

    internal fun onLifecycleStop() {
        dssLifecycleStopSubject.onNext(Unit)
    }

    fun onNewMedia(uri: Uri) {
        dssNewMediaSubject.onNext(uri)
    }

    fun onPlayPausedClicked(playing: Boolean) {
        dssPlayPauseClickedSubject.onNext(playing)
    }

    fun onSeekBarTouched(touched: Boolean) {
        dssSeekbarTouchedSubject.onNext(touched)
    }

    internal fun playPausedClicked(): Observable<Boolean> = prepareObservable(dssPlayPauseClickedSubject)

    internal fun playerBuffering(): Observable<Boolean> = prepareObservable(dssPlayerBufferingSubject)

    internal fun playerLifecycleStop() = prepareObservable(dssLifecycleStopSubject)

    /**
     * Subclasses call this overload. It always supplies this instance's container, so clear()
     * releases their streams too.
     */
    internal fun <T : Any> prepareObservable(observable: Observable<T> ) = prepareObservable(observable, compositeDisposable)

    internal fun seekBarTouched(): Observable<Boolean> = prepareObservable(dssSeekbarTouchedSubject)
}
