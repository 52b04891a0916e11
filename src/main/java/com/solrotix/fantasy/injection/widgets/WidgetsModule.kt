/*
 * Builds widget dependencies: a MatchupApi client created from the configured widget base URL, and
 * the matchup widget data provider built from that client and the OneId service.
 */
package com.solrotix.fantasy.injection.widgets

import com.evtetec.mydisney.OneIdService
import com.melrolio.fantasyservice.configuration.ConfigurationClient
import com.melrolio.fantasyservice.widgets.matchup.MatchupApi
import com.solrotix.fantasy.widgets.matchupwidget.FantasyMatchupWidgetDataProvider
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Module for Widget-related providers
 */
class WidgetsModule {

    /**
     * Provides an instance of FantasyMatchupWidgetDataProvider
     */
    fun providesFantasyMatchupWidgetDataProvider(
        matchupService: MatchupApi,
        oneIdService: OneIdService
    ): FantasyMatchupWidgetDataProvider {
        return FantasyMatchupWidgetDataProvider(matchupService, oneIdService)
    }

    /**
     * Provides the service wrapping the Matchup API; fails when no base URL is configured.
     */
    fun providesMatchupApi(
        retrofitService: ConfigurationClient
    ): MatchupApi {
        // A null, empty or whitespace-only widgetApi value leaves retrofit null, so the call ends
        // in the error below.
        val retrofit =
            retrofitService.configurationService.repository.widgetApi?.takeIf { it.isNotBlank() }
                ?.let {
                    // toHttpUrl throws IllegalArgumentException for a value that is not a valid
                    // http or https URL.
                    val httpUrl = it.toHttpUrl()
                    retrofitService.createRetrofit(httpUrl)
                }
        // error throws IllegalStateException, so this never returns null.
        return retrofit?.create(MatchupApi::class.java) ?: error("Widget API is not configured")
    }
}
