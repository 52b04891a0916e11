package com.solrotix.fantasy.activity.browser.injection

import com.evtetec.mvi.relay.AppLifecycleEvent
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay
import com.solrotix.fantasy.activity.browser.view.BrowserIntent
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

class AppLifecycleObservableFactory(
  private val module: WebBrowserInitialIntentModule,
  private val relayProvider: Provider<ApplicationLifecycleEventRelay>): Factory<Observable<*>>{
  override fun get(): Observable<*> {
    val relay = relayProvider.get()
    // Maps every application lifecycle event to a browser intent (the mapping of the tree's
    // MappingFunction kind 2).
    return relay.events().map { event ->
      when (event) {
        is AppLifecycleEvent.Foreground -> BrowserIntent.ClearCache
        is AppLifecycleEvent.Background -> BrowserIntent.BackNavigation
      }
    }
  }
}
