package com.solrotix.image.selector.injection

import com.evtetec.commerce.prism.components.binder.TaggedFunctionAdapter
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.EventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mydisney.SwitchMapper
import com.solrotix.image.selector.view.SelectorIntent
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.y

/**
 * Turns ActivityResult system events into SelectorIntents.
 */
class ActivityResultIntentSourceProvider(
    private val module: ImageSelectorMviModule,
    private val systemEventRelayProvider: Provider<SystemEventRelay>
) : Factory<Observable<SelectorIntent>> {
    /**
     * Only ActivityResult events are taken from the relay.
     */
    override fun get(): Observable<SelectorIntent> {
        val relay: EventRelay = systemEventRelayProvider.get()
        val observable = relay.events(ActivityResult::class.java)
        val switchMapper = SwitchMapper(2)
        // SwitchMapper is wrapped in TaggedFunctionAdapter and applied through y.
        val adapter = TaggedFunctionAdapter(switchMapper, 3)
        return y(observable, adapter)
    }
}
