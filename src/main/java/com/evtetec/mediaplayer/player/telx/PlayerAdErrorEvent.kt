/*
 * Telemetry event wrapping a non-null IMA ad error.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxEvent
import com.google.ads.interactivemedia.v3.api.AdError

data class PlayerAdErrorEvent(
    val error: AdError
): TelxEvent
