/*
 * Turns each new Android intent delivered to the activity into zero or more MainViewIntents by
 * running it through a DeepLinkIntentMapper.
 */
package com.solrotix.fantasy.activity.main.injection

import com.evtetec.mvi.relay.NewIntent
import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

/**
 * Turns new-intent system events into main view intents via the deep link mapper.
 */
class NewIntentEventsFactory(
    val module: MainActivityModule,
    val systemEventRelayProvider: Provider<SystemEventRelay>
) : Factory<Observable<MainViewIntent>> {
    override fun get(): Observable<MainViewIntent> {
        // The mapper is created once per get() call and shared by every intent on that stream.
        // flatMap merges the mapped streams, so their outputs may interleave.
        return systemEventRelayProvider
            .get()
            .events(NewIntent::class.java)
            .map { newIntent -> newIntent.intent }
            .flatMap(
                DeepLinkIntentMapper()::invoke
            )
    }
}
