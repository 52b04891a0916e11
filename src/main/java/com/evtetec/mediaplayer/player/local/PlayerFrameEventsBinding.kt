/*
 * Re-publishes ID3 metadata from the player. bind() subscribes to the PlayerEvents generic, text
 * and private frame streams. Each handler pushes its tag into its own subject, and the internal
 * accessors expose those subjects through the base class's prepareObservable. Tags reach only
 * subscribers already attached when the tag arrives.
 */
package com.evtetec.mediaplayer.player.local

import com.fentatia.player.id3.Id3Tag
import com.fentatia.player.id3.PrivateFrameId3Tag
import com.fentatia.player.id3.TextFrameId3Tag
import com.solrotix.dss.player.manager.PlayerEvents
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class PlayerFrameEventsBinding constructor(private val compositeDisposable: CompositeDisposable) : PlayerEventsAbstractBinding(compositeDisposable) {
    private val dssID3TagSubject: PublishSubject<Id3Tag> = PublishSubject.create()
    private val dssPrivateFrameId3TagSubject: PublishSubject<PrivateFrameId3Tag> = PublishSubject.create()
    private val dssTextFrameId3TagSubject: PublishSubject<TextFrameId3Tag> = PublishSubject.create()

    private fun onGenericFrame(id3Tag: Id3Tag) {
        dssID3TagSubject.onNext(id3Tag)
    }

    private fun onPrivateFrame(privateFrameId3Tag: PrivateFrameId3Tag) {
        dssPrivateFrameId3TagSubject.onNext(privateFrameId3Tag)
    }

    private fun onTextFrame(textFrameId3Tag: TextFrameId3Tag) {
        dssTextFrameId3TagSubject.onNext(textFrameId3Tag)
    }

    /**
     * The three subscriptions join the shared container, so the base clear() ends them. Each extra
     * bind() call adds another set, and every tag is then re-emitted once per call.
     */
    fun bind(playerEvents: PlayerEvents) {
        compositeDisposable.addAll(
                playerEvents.genericFrames().subscribe(this::onGenericFrame),
                playerEvents.textFrames().subscribe(this::onTextFrame),
                playerEvents.privateFrames().subscribe(this::onPrivateFrame)
        )
    }

    internal fun id3Tag(): Observable<Id3Tag> = prepareObservable(dssID3TagSubject)

    internal fun privateFrameId3Tag(): Observable<PrivateFrameId3Tag> = prepareObservable(dssPrivateFrameId3TagSubject)

    internal fun textFrameId3Tag(): Observable<TextFrameId3Tag> = prepareObservable(dssTextFrameId3TagSubject)
}
