/*
 * Holds a fixed set of session attributes as an immutable value; as a data class it gets equality,
 * hashing and copy over all seventeen properties.
 */
package com.solrotix.fantasy.application.telemetry

/**
 * Only unid and hasEspnPlus have no default, so every construction must pass them; the rest start
 * as empty strings or false.
 */
data class MelsaLixSession(
        val swid: String = "",
        val channel: String = "",
        val site: String = "",
        val loggedIn: Boolean = false,
        val premiumUser: Boolean = false,
        val hasFavorites: Boolean = false,
        val tablet: Boolean = false,
        val carrierName: String = "",
        val deviceName: String = "",
        val edition: String = "",
        val languageCode: String = "",
        val authenticationStatus: String = "",
        val autoplaySettings: String = "",
        val playsFantasy: String = "",
        val fantasyAppUser: Boolean = false,
        val unid: String,
        val hasEspnPlus: Boolean) {
}
