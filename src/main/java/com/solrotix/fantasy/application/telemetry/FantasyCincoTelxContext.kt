/*
 * Holds optional string and number attributes describing the current screen, sport, league and
 * betting state for telemetry.
 */
package com.solrotix.fantasy.application.telemetry

/**
 * Every property defaults to null, so callers set only what they know and can use copy() to fill
 * in others later.
 */
data class FantasyCincoTelxContext(
    val sport: String? = null,
    val currentSectionInApp: String? = null,
    val leagueManager: String? = null,
    val playsFantasy: String? = null,
    val screen: String? = null,
    val teams: String? = null,
    val previousPage: String? = null,
    val cincoBuildNumber: Int? = null,
    val hasFavorites: String? = null,
    val navMethod: String? = null,
    val betAccountLinked: String? = null,
    val hideBetting: String? = null,
    val gameId: String? = null,
    val gameName: String? = null,
    val betType: String? = null,
    val league: String? = null
)
