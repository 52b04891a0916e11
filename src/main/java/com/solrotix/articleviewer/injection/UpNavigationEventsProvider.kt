/*
 * Exposes the relay's UpNavigationPressed stream, the type ArticlePresenterProvider passes to
 * ArticleView for up navigation.
 */
package com.solrotix.articleviewer.injection

import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.relay.UpNavigationPressed
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.Observable

class UpNavigationEventsProvider(
  val module: ArticleViewerModule,
  val systemEventRelayProvider: Provider<SystemEventRelay>
) : Factory<Observable<UpNavigationPressed>> {
  override fun get(): Observable<UpNavigationPressed> {
    val systemEventRelay: SystemEventRelay = systemEventRelayProvider.get()
    val observable = systemEventRelay.events(UpNavigationPressed::class.java)
    // This is the same null guard as in the other relay-backed providers: a null stream from
    // events() throws NullPointerException.
    Preconditions.checkNotNullFromProvides(observable)
    return observable
  }
}
