/*
 * Builds a MatchupApi on each get() call by taking a ConfigurationClient from its provider and
 * passing it to WidgetsModule.providesMatchupApi.
 */
package com.solrotix.fantasy.injection.widgets

import com.melrolio.fantasyservice.configuration.ConfigurationClient
import com.melrolio.fantasyservice.widgets.matchup.MatchupApi
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Factory for the service wrapping [MatchupApi].
 */
class WidgetApiFactory(
    private val module: WidgetsModule,
    private val configurationProvider: Provider<ConfigurationClient>,
) : Factory<MatchupApi> {
    /**
     * When no widget API base URL is configured, the IllegalStateException from providesMatchupApi
     * propagates out of get().
     */
    override fun get() = module.providesMatchupApi(
        configurationProvider.get(),
    )
}
