/*
 * Telemetry event carrying a reached quartile plus the ad's id and duration.
 */
package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.mediaplayer.player.local.model.Quartile
import com.evtetec.telx.TelxEvent

data class AdQuartileEvent(val quartile: Quartile, val adId: String, val duration: Long) : TelxEvent
