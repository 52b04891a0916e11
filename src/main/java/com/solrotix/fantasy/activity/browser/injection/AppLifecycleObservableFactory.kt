package com.solrotix.fantasy.activity.browser.injection

import com.evtetec.dmp.media3.MappingFunction
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay
import com.jalnovo.sdk.internal.location.FunctionAdapter
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

class AppLifecycleObservableFactory(
  private val module: WebBrowserInitialIntentModule,
  private val relayProvider: Provider<ApplicationLifecycleEventRelay>): Factory<Observable<*>>{
  override fun get(): Observable<*> {
    val relay = relayProvider.get()
    // Maps every application lifecycle event through the adapted mapping function.
    return relay.events().s(FunctionAdapter(MappingFunction(2), 1))
  }
}
