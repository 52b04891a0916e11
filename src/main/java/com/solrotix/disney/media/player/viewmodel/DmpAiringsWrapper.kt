/*
 * Pairs the airing chosen to play with the full list of airings.
 */
package com.solrotix.disney.media.player.viewmodel

import com.solrotix.watchespn.sdk.Airing

data class DmpAiringsWrapper(val airingToPlay: Airing, val allAirings: List<Airing>)
