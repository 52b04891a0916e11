/*
 * Forwards player SDK events into Rx subjects. bind subscribes to playback exceptions and
 * new-media events and adds both subscriptions to the CompositeDisposable passed to the
 * constructor. The two accessors expose the subjects through prepareObservable from the parent
 * binding.
 */
package com.evtetec.mediaplayer.player.btmp

import com.solrotix.dss.player.btmp.manager.DssPlayerEvents
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class PlayerStateEventsBinding(private val compositeDisposable: CompositeDisposable)
    : PlayerEventsAbstractBinding(compositeDisposable) {

    private val dssLifecycleStartSubject: PublishSubject<Unit> = PublishSubject.create()
    private val dssPlaybackExceptionSubject: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * A null exception, or one without a cause, emits nothing, so subscribers of playbackException
     * only see the wrapped cause, never the exception itself.
     */
    private fun onPlaybackException(exception: Exception?) {
        exception?.cause?.let(dssPlaybackExceptionSubject::onNext)
    }

    fun bind(playerEvents: DssPlayerEvents) {
        compositeDisposable.addAll(playerEvents.onPlaybackException().filter {
                it is Exception
        }.subscribe(
                ::onPlaybackException
        ), playerEvents.onNewMedia().subscribe(
                ::onNewMedia
        ))
    }

    internal fun playbackException(): Observable<Throwable> {
        return prepareObservable(dssPlaybackExceptionSubject)
    }

    internal fun playerLifecycleStart(): Observable<Unit> {
        return prepareObservable(dssLifecycleStartSubject)
    }
}
