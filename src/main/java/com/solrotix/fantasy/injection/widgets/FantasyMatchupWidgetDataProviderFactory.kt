/*
 * Hands the module a OneID service and a matchup service, both fetched anew on every get, and
 * returns whatever the module builds.
 */
package com.solrotix.fantasy.injection.widgets

import com.evtetec.mydisney.OneIdService
import com.solrotix.fantasy.widgets.matchupwidget.FantasyMatchupWidgetDataProvider
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Factory for [FantasyMatchupWidgetDataProvider].
 */
class FantasyMatchupWidgetDataProviderFactory(
    private val module: WidgetsModule,
    private val oneIdServiceProvider: Provider<OneIdService>,
    private val matchupServiceFactory: WidgetApiFactory,
) : Factory<Any> {

    /**
     * Arguments are passed by name, not by position.
     */
    override fun get() = module.providesFantasyMatchupWidgetDataProvider(
        oneIdService = oneIdServiceProvider.get(),
        matchupService = matchupServiceFactory.get(),
    )
}
