/*
 * Collects telemetry context values in mutable nullable fields and turns them into a
 * FantasyCincoTelxContext. Callers can chain analyticsResponse and screen in either order, then
 * call build. The builder keeps its values after build, so the same state carries into later
 * builds until it is overwritten or reset.
 */
package com.solrotix.fantasy.application.telemetry

import com.solrotix.fantasy.activity.browser.model.AnalyticsResponse

class CincoTelxBuilder {
    private var sport: String? = null
    private var currentSectionInApp: String? = null
    private var leagueManager: String? = null
    private var playsFantasy: String? = null
    /**
     * screen is the only field that analyticsResponse leaves alone, so it can be set only through
     * screen().
     */
    private var screen: String? = null
    private var teams: String? = null
    private var previousPage: String? = null
    /**
     * cincoBuildNumber is the only non-String field, and it is passed to the context unchanged as
     * an Int.
     */
    private var cincoBuildNumber: Int? = null
    private var navMethod: String? = null
    private var hasFavorites: String? = null
    private var betAccountLinked: String? = null
    private var hideBetting: String? = null
    private var gameId: String? = null
    private var gameName: String? = null
    private var betType: String? = null
    private var league: String? = null


    /**
     * Overwrites the other fifteen fields, null values included. A null response therefore clears
     * them all, while a screen set earlier survives.
     */
    fun analyticsResponse(analyticsResponse: AnalyticsResponse?): CincoTelxBuilder {
        this.sport = analyticsResponse?.sport
        this.currentSectionInApp = analyticsResponse?.currentSectionInApp
        this.leagueManager = analyticsResponse?.leagueManager
        this.playsFantasy = analyticsResponse?.playsFantasy
        // The source property is fantasyTeams, but it is stored and built under the name teams.
        this.teams = analyticsResponse?.fantasyTeams
        this.previousPage = analyticsResponse?.previousPage
        this.cincoBuildNumber = analyticsResponse?.cincoBuildNumber
        this.hasFavorites = analyticsResponse?.hasFavorites
        this.navMethod = analyticsResponse?.navMethod
        this.betAccountLinked = analyticsResponse?.betAccountLinked
        this.hideBetting = analyticsResponse?.hideBetting
        this.gameId = analyticsResponse?.gameId
        this.gameName = analyticsResponse?.gameName
        this.betType = analyticsResponse?.betType
        this.league = analyticsResponse?.league

        return this
    }

    /**
     * Takes a snapshot of the current fields without clearing them. For example, two build calls
     * with no setter call between them give contexts with equal values.
     */
    fun build(): FantasyCincoTelxContext {
        return FantasyCincoTelxContext(
            sport = sport,
            currentSectionInApp = currentSectionInApp,
            leagueManager = leagueManager,
            playsFantasy = playsFantasy,
            screen = screen,
            teams = teams,
            previousPage = previousPage,
            cincoBuildNumber = cincoBuildNumber,
            hasFavorites = hasFavorites,
            navMethod = navMethod,
            betAccountLinked = betAccountLinked,
            hideBetting = hideBetting,
            gameId = gameId,
            gameName = gameName,
            betType = betType,
            league = league
        )
    }

    /**
     * Nulls the listed fields in place. Unlike the setters it returns Unit, so it cannot be part
     * of a call chain.
     */
    fun reset() {
        sport = null
        leagueManager = null
        playsFantasy = null
        screen = null
        teams = null
        previousPage = null
        cincoBuildNumber = null
        navMethod = null
        hideBetting = null
        betAccountLinked = null
        gameName = null
        gameId = null
        betType = null
        league = null
    }

    /**
     * Returns this so the call can be chained before or after analyticsResponse.
     */
    fun screen(screen: String?): CincoTelxBuilder {
        this.screen = screen
        return this
    }
}
