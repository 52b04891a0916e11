package com.solrotix.image.selector.injection

import androidx.media3.exoplayer.k1
import com.evtetec.dmp.sgai.ConfigurationMapper
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.EventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.image.selector.view.SelectorIntent
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

/**
 * Turns ConfigurationChanged system events into SelectorIntents.
 */
class ConfigurationChangedIntentProvider(
    private val module: ImageSelectorMviModule,
    private val systemEventRelayProvider: Provider<SystemEventRelay>
) : Factory<Observable<SelectorIntent>> {
    /**
     * Only ConfigurationChanged events are taken from the relay; other event types are filtered
     * out here.
     */
    override fun get(): Observable<SelectorIntent> {
        val relay: EventRelay = systemEventRelayProvider.get()
        val observable = relay.events(ConfigurationChanged::class.java)
        val mapper = ConfigurationMapper(1)
        // The ConfigurationMapper is wrapped in k1 and applied with s.
        return observable.s(k1(mapper))
    }
}
