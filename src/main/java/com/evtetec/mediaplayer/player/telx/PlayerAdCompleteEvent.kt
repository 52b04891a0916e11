/*
 * Telemetry event for a completed ad, with an optional IMA ad event.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

data class PlayerAdCompleteEvent(
    val adEvent: AdEvent?
): TelxEvent
