/*
 * A TelxEvent wrapping a Google IMA AdEvent, which may be null.
 */
package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.telx.TelxEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

data class PlayerAdSkipEvent(
    val adEvent: AdEvent?
) : TelxEvent
