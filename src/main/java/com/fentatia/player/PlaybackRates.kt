/*
 * Holds a list of integer and rate pairs, defaulting to three entries that each pair 4 with 0.0,
 * 0.03 or 0.08.
 */
package com.fentatia.player

data class PlaybackRates(
    val rates: List<Pair<Int, Double>> = DEFAULT_SPEED_CONFIG
){

    companion object {
        val DEFAULT_SPEED_CONFIG: List<Pair<Int, Double>> = listOf(
            (4 to 0.0),
            (4 to 0.03),
            (4 to 0.08)
        )
    }
}
