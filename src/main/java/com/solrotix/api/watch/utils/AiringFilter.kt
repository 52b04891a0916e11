package com.solrotix.api.watch.utils

import com.solrotix.watchespn.sdk.Airing

/**
 * Implementations return null when no airing in the list matches the authenticated ids.
 */
interface AiringFilter {
    /**
     * Picks the Airing to play from the list, based on the [mvpd] ids the user has authenticated.
     */
    fun filterAiringToPlay(airingList: List<Airing>, mvpd: List<String?>?): Airing?

}
