package com.solrotix.fantasy.activity.main.injection

import com.solrotix.fantasy.injection.espnbet.BetAccountLinkHandlerImpl
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Builds the ESPN Bet account link handler on the main activity's MVI cycle.
 */
class EspnBetSubcomponentFactory(
    val module: PresenterModule,
    val mainActivitySubcomponentProvider: Provider<MainActivityComponent>,
) : Factory<Any> {
    /**
     * The handler is returned as Any, so consumers must cast it; it uses the facade read at the
     * time of this call.
     */
    override fun get(): Any {
        return BetAccountLinkHandlerImpl(
            mainActivitySubcomponentProvider.get().mviCycleFacade
        )
    }
}
