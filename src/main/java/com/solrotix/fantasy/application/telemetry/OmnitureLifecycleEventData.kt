/*
 * Holds lifecycle telemetry values; each defaults to empty, zero or false except hasEspnPlus,
 * which callers must supply.
 */
package com.solrotix.fantasy.application.telemetry

internal data class OmnitureLifecycleEventData(
    val launchMechanism: String = "",
    val totalFavorites: Int = 0,
    val leagueFavoritesTotal: Int = 0,
    val teamFavoritesTotal: Int = 0,
    val locationServicesEnabled: Boolean = false,
    val podcastSubscriptionsTotal: Int = 0,
    private val hasEspnPlus: Boolean,
)
