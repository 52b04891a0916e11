/*
 * Telemetry event carrying an ad's quartile, its id and a duration.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.mediaplayer.player.telx.model.Quartile
import com.evtetec.telx.TelxEvent

data class AdQuartileEvent(
    val quartile: Quartile,
    val adId: String,
    val duration: Long
): TelxEvent
