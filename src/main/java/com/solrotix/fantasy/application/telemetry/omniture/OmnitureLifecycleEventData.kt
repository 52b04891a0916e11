/*
 * Immutable values for one lifecycle analytics event, where every field except hasEspnPlus has a
 * default and so hasEspnPlus must always be passed.
 */
package com.solrotix.fantasy.application.telemetry.omniture

internal data class OmnitureLifecycleEventData(
    val launchMechanism: String = "",
    val totalFavorites: Int = 0,
    val leagueFavoritesTotal: Int = 0,
    val teamFavoritesTotal: Int = 0,
    val locationServicesEnabled: Boolean = false,
    val podcastSubscriptionsTotal: Int = 0,
    val hasEspnPlus: Boolean
)
