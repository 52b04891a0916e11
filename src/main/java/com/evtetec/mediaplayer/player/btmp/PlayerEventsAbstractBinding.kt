/*
 * Base for the event bindings. Producers push values into PublishSubjects, and consumers get them
 * back as observables delivered on the Android main thread. Each consumer subscription is recorded
 * in the CompositeDisposable passed in, so clearing it cancels them together.
 */
package com.evtetec.mediaplayer.player.btmp

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

open class PlayerEventsAbstractBinding(private val compositeDisposable: CompositeDisposable) {

    /**
     * PublishSubjects keep no past values, so an event pushed before a consumer subscribes is lost
     * to that consumer.
     */
    private val dssSeekbarTouchedSubject = PublishSubject.create<Boolean>()
    private val dssPlayPauseClickedSubject = PublishSubject.create<Boolean>()
    private val dssNewMediaSubject = PublishSubject.create<Uri>()
    private val dssLifecycleStopSubject = PublishSubject.create<Unit>()
    internal val dssPlaybackChangedSubject = PublishSubject.create<Boolean>()
    private val dssPlayerBufferingSubject: PublishSubject<Boolean> = PublishSubject.create()

    // Delivers on the main thread and keeps each subscription in the composite for later clearing.
    private fun <T> Observable<T>.prepareObservable(compositeDisposable: CompositeDisposable): Observable<T> =
        observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { compositeDisposable.add(it) }

    /**
     * Clears the composite this binding was given; when that composite is shared, as
     * PlayerEventAdapter shares it, other bindings' subscriptions are cancelled too.
     */
    internal fun clear() = compositeDisposable.clear()

    internal fun newMedia() = prepareObservable(dssNewMediaSubject)

    internal fun onLifecycleStop() = dssLifecycleStopSubject.onNext(Unit)

    fun onNewMedia(uri: Uri) = dssNewMediaSubject.onNext(uri)

    fun onPlayPausedClicked(playing: Boolean) = dssPlayPauseClickedSubject.onNext(playing)

    fun onSeekBarTouched(touched: Boolean) = dssSeekbarTouchedSubject.onNext(touched)

    internal fun playPausedClicked() = prepareObservable(dssPlayPauseClickedSubject)

    internal fun playerBuffering() = prepareObservable(dssPlayerBufferingSubject)

    internal fun playerLifecycleStop() = prepareObservable(dssLifecycleStopSubject)

    /**
     * Wraps the observable anew on each call, so two subscribers get two separate main-thread
     * subscriptions, both stored in the composite.
     */
    internal fun <T> prepareObservable(observable: Observable<T>) = observable.prepareObservable(compositeDisposable)

    internal fun seekBarTouched() = prepareObservable(dssSeekbarTouchedSubject)
}
