package com.solrotix.fantasy.activity.browser.injection

import com.evtetec.mvi.relay.LifecycleEventRelay
import com.solrotix.analytics.tracker.comscore.video.configuration.ComScoreListenerAdapter
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

class LifecycleObservableFactory(
  private val module: WebBrowserInitialIntentModule,
  private val relayProvider: Provider<LifecycleEventRelay>): Factory<Observable<*>>{
  override fun get(): Observable<*> {
    val relay = relayProvider.get()
    // Lifecycle events pass through EventFilter2 kind 0, so only Start and Stop produce intents.
    return io.reactivex.internal.operators.observable.y(relay.events(), ComScoreListenerAdapter(EventFilter2(0)))
  }
}
