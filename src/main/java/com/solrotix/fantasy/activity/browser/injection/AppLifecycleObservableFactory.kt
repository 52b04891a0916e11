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
    // Every application lifecycle event becomes the matching app intent, which the view state
    // factory publishes to the page.
    return relay.events().map { event ->
      when (event) {
        is AppLifecycleEvent.Foreground -> BrowserIntent.AppForeground
        is AppLifecycleEvent.Background -> BrowserIntent.AppBackground
      }
    }
  }
}
