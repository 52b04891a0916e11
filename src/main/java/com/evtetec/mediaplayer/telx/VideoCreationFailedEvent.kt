/*
 * TelxEvent data class that carries the Throwable given as reason.
 */
package com.evtetec.mediaplayer.telx

import com.evtetec.telx.TelxEvent

data class VideoCreationFailedEvent(
    val reason: Throwable,
) : TelxEvent
