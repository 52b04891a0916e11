/*
 * Abstracts where the age band reported with ad requests comes from.
 */
package com.evtetec.mediaplayer.player.dmp.ad

import com.evtetec.dmp.PlaybackSession

interface DmpAgeBandProvider {
    fun ageBand(): PlaybackSession.AgeBand
}
