/*
 * Adapts the age band reported by AgeSignalsService to the player's PlaybackSession.AgeBand,
 * reading it fresh on each call.
 */
package com.solrotix.fantasy.application.injection.player

import com.evtetec.dmp.PlaybackSession
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService
import com.evtetec.fantasygames.googleplayprivacy.agesignals.model.AgeBand
import com.evtetec.mediaplayer.player.dmp.ad.DmpAgeBandProvider

class FantasyDmpAgeBandProvider(private val ageSignalsService: AgeSignalsService) : DmpAgeBandProvider {
    override fun ageBand(): PlaybackSession.AgeBand {
        return playbackSessionAgeBand(ageSignalsService.ageBand)
    }

    /**
     * Unverified users count as under 18, as do CHILD and TEEN; a missing band (null) maps to
     * NOT_APPLICABLE, the same as NOT_APPLICABLE itself.
     */
    private fun playbackSessionAgeBand(ageBand: AgeBand?): PlaybackSession.AgeBand = when(ageBand) {
        AgeBand.CHILD, AgeBand.TEEN, AgeBand.UNVERIFIED -> PlaybackSession.AgeBand.UNDER_18
        AgeBand.ADULT -> PlaybackSession.AgeBand.ABOVE_AND_18
        AgeBand.NOT_APPLICABLE -> PlaybackSession.AgeBand.NOT_APPLICABLE
        null -> PlaybackSession.AgeBand.NOT_APPLICABLE
    }
}
