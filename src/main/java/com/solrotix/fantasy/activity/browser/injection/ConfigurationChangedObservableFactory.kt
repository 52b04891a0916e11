package com.solrotix.fantasy.activity.browser.injection

import com.fentatia.player.delegates.ConfigMapFunction
import com.evtetec.dmp.sequential.DelegatingFunctionAdapter
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.SystemEventRelay
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

class ConfigurationChangedObservableFactory(
  private val module: WebBrowserInitialIntentModule,
  private val systemRelayProvider: Provider<SystemEventRelay>): Factory<Observable<*>>{
  override fun get(): Observable<*> {
    val relay = systemRelayProvider.get()
    // Only ConfigurationChanged events are taken from the system relay before they are mapped.
    return relay.events(ConfigurationChanged::class.java).s(DelegatingFunctionAdapter(ConfigMapFunction(3), 2))
  }
}
