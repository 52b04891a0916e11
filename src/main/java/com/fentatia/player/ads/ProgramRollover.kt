/*
 * Pairs the avail ID that ends with the avail ID that starts.
 */
package com.fentatia.player.ads

internal data class ProgramRollover(
    val endingAvailId: String,
    val startingAvailId: String,
)
