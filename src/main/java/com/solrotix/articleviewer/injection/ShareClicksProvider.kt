/*
 * Exposes the relay's ShareEvent stream, the type ArticlePresenterProvider passes to ArticleView
 * as share clicks.
 */
package com.solrotix.articleviewer.injection

import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.articleviewer.ShareEvent
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.Observable

class ShareClicksProvider(
  val module: ArticleViewerModule,
  val systemEventRelayProvider: Provider<SystemEventRelay>
) : Factory<Observable<ShareEvent>> {
  override fun get(): Observable<ShareEvent> {
    val systemEventRelay: SystemEventRelay = systemEventRelayProvider.get()
    // Only ShareEvent instances pass; other relay events are dropped.
    val observable = systemEventRelay.events(ShareEvent::class.java)
    // Throws NullPointerException if the relay returned null, which keeps the non-null binding.
    Preconditions.checkNotNullFromProvides(observable)
    return observable
  }
}
