/*
 * Declares a single data-less telemetry event object, shared by every send.
 */
package com.evtetec.mediaplayer.player.shared.titlebar

import com.evtetec.telx.TelxEvent

internal object VideoShareEvent : TelxEvent
