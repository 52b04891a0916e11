/*
 * Shares one factory class between two bindings. The WebAppOneIdModule constructor sets kind 0,
 * and get() then builds a OneIdAuthDisneyCookieRepository. The WidgetInjectorModule constructor
 * sets kind 1, and get() then builds the matchup widget view model. The casts in get() hold only
 * for the owner and provider stored by the same constructor.
 */
package com.solrotix.fantasy.injection.webapp

import com.evtetec.mydisney.OneIdService
import com.solrotix.widget.matchup.data.MatchupRepository
import com.solrotix.widget.matchup.inject.WidgetInjectorModule
import dagger.internal.Factory
import dagger.internal.Provider

// Shared factory: kind 0 provides the OneID cookie repository, kind 1 the matchup widget view model.
internal class WebAppOneIdAndMatchupUiFactory : Factory<Any> {
    private val owner: Any
    private val provider: Provider<*>
    private val kind: Int
    constructor(
        module: WebAppOneIdModule,
        oneIdService: Provider<OneIdService>
    ) {
        owner = module
        provider = oneIdService
        kind = 0
    }

    constructor(
        module: WidgetInjectorModule,
        dataSource: Provider<MatchupRepository>
    ) {
        owner = module
        provider = dataSource
        kind = 1
    }

    /**
     * Any non-zero kind takes the widget path.
     */
    override fun get(): Any = when (kind) {

        0 -> (owner as WebAppOneIdModule).provideOneIdMatchupRepositoryRepository(provider.get() as OneIdService)

        else -> (owner as WidgetInjectorModule).provideMatchupWidgetViewModel(provider.get() as MatchupRepository)
    }
}
