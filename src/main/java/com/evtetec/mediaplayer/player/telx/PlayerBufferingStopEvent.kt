/*
 * Buffering-stop event with no data; every use shares one singleton instance.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxEvent

object PlayerBufferingStopEvent : TelxEvent
