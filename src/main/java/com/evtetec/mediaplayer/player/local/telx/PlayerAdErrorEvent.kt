/*
 * Telemetry event wrapping the IMA AdError that a failing ad produced.
 */
package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.telx.TelxEvent
import com.google.ads.interactivemedia.v3.api.AdError

data class PlayerAdErrorEvent (val error: AdError) : TelxEvent
