/*
 * Splits incoming ID3 tags by concrete type into separate hot streams. accept hands each tag to
 * tag.visit(this), and the tag's visit override calls back one of the tag overloads or genericTag,
 * which pushes the tag into its own PublishSubject through onNextLogged. The on... getters wrap
 * each subject with detachableObservableFactory. A PublishSubject keeps no history, so tags pushed
 * before a subscriber arrives are not replayed to it.
 */
package com.fentatia.player.id3

import com.fentatia.player.DetachableObservableFactory
import com.fentatia.player.onNextLogged
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class Id3Observable(
    private val detachableObservableFactory: DetachableObservableFactory
) : Id3TagVisitor(),
    Consumer<Id3Tag> {

    /**
     * One subject per tag kind; the matching visitor overload is the only place that pushes into
     * each subject.
     */
    private val privateFrameId3TagPublishSubject: PublishSubject<PrivateFrameId3Tag> = PublishSubject.create()
    private val textFrameId3TagPublishSubject: PublishSubject<TextFrameId3Tag> = PublishSubject.create()
    private val tit2Id3TagPublishSubject: PublishSubject<TIT2Id3Tag> = PublishSubject.create()
    private val nielsenID3TagPublishSubject: PublishSubject<NielsenID3Tag> = PublishSubject.create()
    private val genericPublishSubject: PublishSubject<Id3Tag> = PublishSubject.create()

    /**
     * Called for any class of Id3Tag object
     *
     * @param tag id3 tag
     */
    override fun genericTag(tag: Id3Tag) {
        genericPublishSubject.onNextLogged(
            "genericPublish",
            tag
        )
    }
    /**
     * Fired when any [Id3Tag] is received.
     */
    fun onGenericFrame(): Observable<Id3Tag> = detachableObservableFactory.prepareObservable(genericPublishSubject)

    /**
     * Fired when a [NielsenID3Tag] frame is received
     */
    fun onNielsenID3Tag(): Observable<NielsenID3Tag> = detachableObservableFactory.prepareObservable(nielsenID3TagPublishSubject)
    /**
     * Fired when a [PrivateFrameId3Tag] frame is received
     */
    fun onPrivateFrame(): Observable<PrivateFrameId3Tag> = detachableObservableFactory.prepareObservable(privateFrameId3TagPublishSubject)

    /**
     * Fired when a [TIT2Id3Tag] frame is received
     */
    fun onTIT2(): Observable<TIT2Id3Tag> = detachableObservableFactory.prepareObservable(tit2Id3TagPublishSubject)

    /**
     * Fired when a [TextFrameId3Tag] frame is received.
     */
    fun onTextFrame(): Observable<TextFrameId3Tag> = detachableObservableFactory.prepareObservable(textFrameId3TagPublishSubject)

    /**
     * Runs only when the tag's visit override calls this overload; the base visit goes to
     * genericTag instead.
     */
    override fun tag(tag: NielsenID3Tag) {
        nielsenID3TagPublishSubject.onNextLogged(
            "nielsenID3TagPublish",
            tag
        )
    }

    /**
     * Lets this object be passed straight to Rx as a Consumer, and the tag's own visit picks which
     * subject receives it.
     */
    override fun accept(id3Tag: Id3Tag) {
        id3Tag.visit(this)
    }

    override fun tag(tag: TextFrameId3Tag) {
        textFrameId3TagPublishSubject.onNextLogged(
            "textFrameId3TagPublish",
            tag
        )
    }

    override fun tag(tag: PrivateFrameId3Tag) {
        privateFrameId3TagPublishSubject.onNextLogged(
            "privateFrameId3TagPublish",
            tag
        )
    }

    override fun tag(tag: TIT2Id3Tag) {
        tit2Id3TagPublishSubject.onNextLogged(
            "tit2Id3TagPublish",
            tag
        )
    }
}
