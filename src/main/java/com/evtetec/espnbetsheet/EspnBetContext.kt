/*
 * Carries the bet sheet's origin, which is null when none was set.
 */
package com.evtetec.espnbetsheet

data class EspnBetContext(
    val origin: BetOrigin?,
)
