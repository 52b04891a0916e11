/*
 * Maps each back press reported by the system event relay to MainViewIntent.BackPressed, so back
 * presses reach the main view as ordinary intents.
 */
package com.solrotix.fantasy.activity.main.injection

import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

/**
 * Turns back-press system events into main view intents.
 */
class BackPressedEventsFactory(
    val module: MainActivityModule,
    val systemEventRelayProvider: Provider<SystemEventRelay>
) : Factory<Observable<MainViewIntent>> {

    override fun get(): Observable<MainViewIntent> {
        // Every back press yields the same object, and the event's own fields are not read.
        return systemEventRelayProvider
            .get()
            .events(BackPressed::class.java)
            .map { MainViewIntent.BackPressed }
    }
}
