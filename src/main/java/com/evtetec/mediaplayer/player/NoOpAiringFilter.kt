/*
 * Picks the first airing and ignores the id sublist; an empty airings list makes first() throw
 * NoSuchElementException.
 */
package com.evtetec.mediaplayer.player

import com.solrotix.api.watch.utils.AiringFilter
import com.solrotix.watchespn.sdk.Airing

class NoOpAiringFilter: AiringFilter {

    override fun filterAiringToPlay(airings: List<Airing>, airingIdSubList: List<String?>?): Airing {
        return airings.first()
    }
}
