/*
 * Serves two unrelated bindings through one factory class. The constructor chosen fixes kind, and
 * get() switches on kind to cast owner and provider back to the matching module and input type.
 * The casts hold only for the pairing stored by that constructor. Because all three are vals, they
 * cannot drift apart.
 */
package com.solrotix.fantasy.injection.webapp

import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import com.solrotix.widget.matchup.data.MatchupDataSource
import com.solrotix.widget.matchup.inject.WidgetInjectorModule
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

// Shared factory: kind 0 provides the OneID identity provider, kind 1 the matchup repository.
internal class WebAppIdentityAndMatchupDataFactory : Factory<Any?> {
    /**
     * Holds either a WebAppOneIdModule or a WidgetInjectorModule, and only kind tells which one it
     * is.
     */
    private val owner: Any?
    private val provider: Provider<*>
    private val kind: Int
    constructor(
       module: WebAppOneIdModule,
       serviceSubcomponent: Provider<FantasyServiceSubcomponent>
    ) {
        owner = module
        provider = serviceSubcomponent
        kind = 0
    }
    constructor(
        module: WidgetInjectorModule,
        networkBuilder: Provider<MatchupDataSource>
    ) {
        owner = module
        provider = networkBuilder
        kind = 1
    }

    /**
     * The constructors only ever set kind to 0 or 1. Any value other than 0 takes the matchup
     * path.
     */
    override fun get(): Any = when (kind) {

        0 -> {
            val oneIdProvider = (owner as WebAppOneIdModule).provideOneIdProvider(provider.get() as FantasyServiceSubcomponent)
            // The result of Preconditions.checkNotNullFromProvides is discarded; the provider read
            // from the subcomponent is returned.
            Preconditions.checkNotNullFromProvides(oneIdProvider)
            oneIdProvider
        }

        else -> (owner as WidgetInjectorModule).provideMatchupRepository(provider.get() as MatchupDataSource)
    }
}
