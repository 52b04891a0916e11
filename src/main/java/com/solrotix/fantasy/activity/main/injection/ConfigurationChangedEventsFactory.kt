package com.solrotix.fantasy.activity.main.injection

import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

/**
 * Turns configuration-change system events into main view intents.
 */
class ConfigurationChangedEventsFactory(
    val module: MainActivityModule,
    val systemEventRelayProvider: Provider<SystemEventRelay>
) : Factory<Observable<MainViewIntent>> {

    /**
     * Each configuration change becomes an intent carrying the new configuration; each call to
     * get() subscribes to the relay anew.
     */
    override fun get(): Observable<MainViewIntent> {
        return systemEventRelayProvider
            .get()
            .events(ConfigurationChanged::class.java)
            .map { MainViewIntent.ConfigurationChanged(it.configuration) }
    }
}
