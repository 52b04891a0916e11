package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.telx.TelxEvent

/**
 * The PlayerBufferingStopEvent is a [TelxEvent] signalling that the video player is restored
 * to a state of being able to play the current content after a buffering start event.
 * It carries no properties.
 */
object PlayerBufferingStopEvent : TelxEvent
