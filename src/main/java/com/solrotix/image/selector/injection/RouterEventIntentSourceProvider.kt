/*
 * Turns each SelectImageFromCamera event from the system event relay into a SelectorIntent
 * carrying that event's image uri, for the image selector's MVI cycle.
 */
package com.solrotix.image.selector.injection

import com.evtetec.mvi.SystemEvent
import com.evtetec.mvi.relay.EventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.image.selector.router.SelectImageFromCamera
import com.solrotix.image.selector.view.SelectorIntent
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Maybe
import io.reactivex.Observable

class RouterEventIntentSourceProvider(
    private val module: ImageSelectorMviModule,
    private val systemEventRelayProvider: Provider<SystemEventRelay>
) : Factory<Observable<SelectorIntent>> {
    override fun get(): Observable<SelectorIntent> {
        val relay: EventRelay<SystemEvent> = systemEventRelayProvider.get()
        // Filtering by class keeps only camera selection events, and flatMapMaybe with Maybe.just
        // emits exactly one intent per event, as a map would.
        val observable = relay.events(SelectImageFromCamera::class.java)
        // Each photo saved by the router becomes the intent that selects it.
        return observable.flatMapMaybe<SelectorIntent> { event ->
            Maybe.just(SelectorIntent.SelectImageFromCamera(event.imageUri))
        }
    }
}
