/*
 * Turns lifecycle relay events into browser intents: Start becomes ShareDismissed, Stop becomes
 * SignOut, and every other event is dropped.
 */
package com.solrotix.fantasy.activity.browser.injection

import com.evtetec.mvi.relay.LifecycleEventRelay
import com.solrotix.fantasy.activity.browser.view.BrowserIntent
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Maybe
import io.reactivex.Observable

class LifecycleObservableFactory(
  private val module: WebBrowserInitialIntentModule,
  private val relayProvider: Provider<LifecycleEventRelay>): Factory<Observable<*>>{
  override fun get(): Observable<*> {
    val relay = relayProvider.get()
    // Kind 0 is needed here because it is the only EventFilter2 branch that returns a Maybe.
    val filter = EventFilter2(0)
    // flatMapMaybe emits only the non-empty results, so events that map to Maybe.empty produce
    // nothing.
    @Suppress("UNCHECKED_CAST")
    return relay.events().flatMapMaybe { filter(it) as Maybe<BrowserIntent> }
  }
}
