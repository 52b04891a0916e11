/*
 * Exposes the system event relay's ViewReadyEvent stream, the type ArticlePresenterProvider passes
 * to ArticleView as its refresh input.
 */
package com.solrotix.articleviewer.injection

import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.articleviewer.ViewReadyEvent
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.Observable

class RefreshArticleEventsProvider(
  val module: ArticleViewerModule,
  val systemEventRelayProvider: Provider<SystemEventRelay>
) : Factory<Observable<ViewReadyEvent>> {
  /**
   * Nothing is cached here, so each call asks the relay for a stream again.
   */
  override fun get(): Observable<ViewReadyEvent> {
    val systemEventRelay: SystemEventRelay = systemEventRelayProvider.get()
    val observable = systemEventRelay.events(ViewReadyEvent::class.java)
    // Every event provider passes the stream to Preconditions.checkNotNullFromProvides before
    // returning it.
    Preconditions.checkNotNullFromProvides(observable)
    // The stream is returned only after the null guard passes.
    return observable
  }
}
