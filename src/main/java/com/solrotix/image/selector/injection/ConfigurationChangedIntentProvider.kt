/*
 * Turns each configuration change reported by the shared system event relay into a SelectorIntent
 * for the image selector's MVI cycle, subscribing to the relay anew on every get call.
 */
package com.solrotix.image.selector.injection

import com.evtetec.mvi.SystemEvent
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.EventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.image.selector.view.SelectorIntent
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

class ConfigurationChangedIntentProvider(
    private val module: ImageSelectorMviModule,
    private val systemEventRelayProvider: Provider<SystemEventRelay>
) : Factory<Observable<SelectorIntent>> {
    override fun get(): Observable<SelectorIntent> {
        val relay: EventRelay<SystemEvent> = systemEventRelayProvider.get()
        // Only ConfigurationChanged events are taken from the relay, so other system event types
        // never reach this stream.
        val observable = relay.events(ConfigurationChanged::class.java)
        // Each new configuration is handed on to the view model.
        return observable.map<SelectorIntent> { event -> SelectorIntent.ConfigurationChanged2(event.configuration) }
    }
}
