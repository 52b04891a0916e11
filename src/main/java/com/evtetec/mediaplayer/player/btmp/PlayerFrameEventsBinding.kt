/*
 * Relays a PlayerEvents source's generic, text and private ID3 frames into its own subjects and
 * exposes each as a main-thread observable from the base class. bind must run before any frames
 * flow, and its three subscriptions share the base class's composite.
 */
package com.evtetec.mediaplayer.player.btmp

import com.fentatia.player.id3.Id3Tag
import com.fentatia.player.id3.PrivateFrameId3Tag
import com.fentatia.player.id3.TextFrameId3Tag
import com.solrotix.dss.player.btmp.manager.PlayerEvents
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class PlayerFrameEventsBinding(private val compositeDisposable: CompositeDisposable) :
    PlayerEventsAbstractBinding(compositeDisposable) {

  /**
   * Consumers may subscribe before or after bind, but frames emitted while nobody listens are
   * dropped.
   */
  private val dssID3TagSubject = PublishSubject.create<Id3Tag>()
  private val dssPrivateFrameId3TagSubject = PublishSubject.create<PrivateFrameId3Tag>()
  private val dssTextFrameId3TagSubject = PublishSubject.create<TextFrameId3Tag>()

  /**
   * Each call subscribes afresh and adds three more entries to the composite, so binding twice
   * without clear() leaves two relays per stream.
   */
  fun bind(playerEvents: PlayerEvents) {
    compositeDisposable.addAll(
        playerEvents.onId3Tag().onGenericFrame()
            .subscribe { id3Tag -> onGenericFrame(id3Tag) },

        playerEvents.onId3Tag().onTextFrame()
            .subscribe { textFrameId3Tag -> onTextFrame(textFrameId3Tag) },

        playerEvents.onId3Tag().onPrivateFrame()
            .subscribe { privateFrameId3Tag -> onPrivateFrame(privateFrameId3Tag) })
  }

  private fun onGenericFrame(id3Tag: Id3Tag) = dssID3TagSubject.onNext(id3Tag)

  private fun onPrivateFrame(privateFrameId3Tag: PrivateFrameId3Tag) =
      dssPrivateFrameId3TagSubject.onNext(privateFrameId3Tag)

  private fun onTextFrame(textFrameId3Tag: TextFrameId3Tag) =
      dssTextFrameId3TagSubject.onNext(textFrameId3Tag)

  internal fun id3Tag() = prepareObservable(dssID3TagSubject)

  internal fun privateFrameId3Tag() = prepareObservable(dssPrivateFrameId3TagSubject)

  internal fun textFrameId3Tag() = prepareObservable(dssTextFrameId3TagSubject)
}
