package com.solrotix.image.selector.injection

import androidx.media3.exoplayer.m1
import com.evtetec.mvi.relay.EventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.prism.cards.ui.helper.DispatchingFunction
import com.solrotix.image.selector.router.SelectImageFromCamera
import com.solrotix.image.selector.view.SelectorIntent
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.y

/**
 * Turns SelectImageFromCamera router events into SelectorIntents.
 */
class RouterEventIntentSourceProvider(
    private val module: ImageSelectorMviModule,
    private val systemEventRelayProvider: Provider<SystemEventRelay>
) : Factory<Observable<SelectorIntent>> {
    /**
     * Only SelectImageFromCamera events are taken from the relay.
     */
    override fun get(): Observable<SelectorIntent> {
        val relay: EventRelay = systemEventRelayProvider.get()
        val observable = relay.events(SelectImageFromCamera::class.java)
        val function = DispatchingFunction(2)
        // DispatchingFunction is wrapped in m1 and applied to the event stream through y.
        val mapper = m1(function, 6)
        return y(observable, mapper)
    }
}
