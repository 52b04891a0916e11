/*
 * Forwards playback errors and new-media URIs from PlayerEvents into streams the rest of the
 * player can observe. bind() connects them, and new media go through the base onNewMedia, so
 * newMedia() emits them.
 */
package com.evtetec.mediaplayer.player.local

import com.fentatia.player.error.BTMPException
import com.solrotix.dss.player.manager.PlayerEvents
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class PlayerStateEventsBinding constructor(private val compositeDisposable: CompositeDisposable) : PlayerEventsAbstractBinding(compositeDisposable) {
    private val dssLifecycleStartSubject: PublishSubject<Unit> = PublishSubject.create()
    private val dssPlaybackExceptionSubject: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Only the wrapped cause is published. A null exception, or one whose cause is null, emits
     * nothing.
     */
    private fun onPlaybackException(btmpException: BTMPException?) {
        btmpException?.cause?.let {
            dssPlaybackExceptionSubject.onNext(it)
        }
    }

    fun bind(playerEvents: PlayerEvents) {
        compositeDisposable.addAll(
                playerEvents.playbackExceptions().subscribe(this::onPlaybackException),
                playerEvents.newMedia().subscribe(this::onNewMedia)
        )
    }

    internal fun playbackException(): Observable<Throwable> = prepareObservable(dssPlaybackExceptionSubject)

    internal fun playerLifecycleStart(): Observable<Unit> = prepareObservable(dssLifecycleStartSubject)
}
