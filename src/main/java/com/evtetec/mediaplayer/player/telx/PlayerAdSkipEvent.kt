/*
 * Telemetry event for a skipped ad, with an optional IMA ad event.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

data class PlayerAdSkipEvent(
    val adEvent: AdEvent?
) : TelxEvent
