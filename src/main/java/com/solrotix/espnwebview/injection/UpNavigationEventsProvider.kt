/*
 * Supplies the stream of up-navigation presses taken from the shared system event relay.
 */
package com.solrotix.espnwebview.injection

import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.relay.UpNavigationPressed
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.Observable

public class UpNavigationEventsProvider public constructor(
  private val module: RelayScopeModule,
  private val relayProvider: Provider<SystemEventRelay>,
) : Factory<Observable<UpNavigationPressed>> {
  /**
   * Narrows the system event relay to up-navigation presses only, and passes the result through
   * Preconditions.checkNotNullFromProvides.
   */
  public override
      fun `get`():
      Observable<UpNavigationPressed> {
    val relay: SystemEventRelay = relayProvider.get()
    // The relay's events call is keyed by the UpNavigationPressed class, which gives an Observable
    // typed to that event for EspnWebViewViewProvider to pass to the view.
    val observable: Observable<UpNavigationPressed> = relay.events(UpNavigationPressed::class.java)
    Preconditions.checkNotNullFromProvides(observable)
    return observable
  }
}
