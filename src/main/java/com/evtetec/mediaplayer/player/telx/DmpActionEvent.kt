/*
 * Defines a telemetry event with an action label and string details, plus two fullscreen labels.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxEvent

const val EXIT_FULLSCREEN = "Exit fullscreen"

const val ENTER_FULLSCREEN = "Enter fullscreen"


internal data class DmpActionEvent(
	val event: String,
	val data: Map<String, String>
) : TelxEvent
