/*
 * Emits MainViewIntent.SplashScreenRemoved whenever the relay reports that the splash screen is
 * gone, feeding that moment into the main view's intents.
 */
package com.solrotix.fantasy.activity.main.injection

import com.evtetec.mvi.relay.SplashScreenRemoved
import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

/**
 * Turns splash-screen-removed system events into main view intents.
 */
class SplashScreenRemovedEventsFactory(
    val module: MainActivityModule,
    val systemEventRelayProvider: Provider<SystemEventRelay>
) : Factory<Observable<MainViewIntent>> {

    override fun get(): Observable<MainViewIntent> {
        // Each get() builds a new stream from the relay, and nothing carried by the event is used.
        return systemEventRelayProvider
            .get()
            .events(SplashScreenRemoved::class.java)
            .map { MainViewIntent.SplashScreenRemoved }
    }
}
