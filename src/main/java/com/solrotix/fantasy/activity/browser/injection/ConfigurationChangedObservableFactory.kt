package com.solrotix.fantasy.activity.browser.injection

import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.fantasy.activity.browser.view.BrowserIntent
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

class ConfigurationChangedObservableFactory(
  private val module: WebBrowserInitialIntentModule,
  private val systemRelayProvider: Provider<SystemEventRelay>): Factory<Observable<*>>{
  override fun get(): Observable<*> {
    val relay = systemRelayProvider.get()
    // Only ConfigurationChanged events are taken from the system relay, and each keeps only its
    // configuration.
    return relay.events(ConfigurationChanged::class.java).map { BrowserIntent.ConfigurationChanged(it.configuration) }
  }
}
