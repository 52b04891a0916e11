/*
 * Holds the base and config URLs for bet configuration.
 */
package com.evtetec.espnbetsheet.injection

data class EspnBetApiConfiguration(
    val espnBetConfigBaseUrl: String,
    val espnBetConfigUrl: String,
)
