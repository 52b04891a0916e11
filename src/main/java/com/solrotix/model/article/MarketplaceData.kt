/*
 * Immutable record of an event's identifier, sport and league, plus an optional configuration
 * string.
 */
package com.solrotix.model.article

data class MarketplaceData(
    val eventId: String,
    val sport: String,
    val league: String,
    val configuration: String?
)
