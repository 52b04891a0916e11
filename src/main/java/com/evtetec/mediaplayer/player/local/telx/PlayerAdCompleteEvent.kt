/*
 * Telemetry event for an ad completing; it may carry no IMA AdEvent.
 */
package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.telx.TelxEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

data class PlayerAdCompleteEvent(val adEvent: AdEvent?) : TelxEvent
