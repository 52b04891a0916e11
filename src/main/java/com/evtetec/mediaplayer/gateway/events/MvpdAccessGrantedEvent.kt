/*
 * Singleton Telx event with no payload, so every publisher shares one instance.
 */
package com.evtetec.mediaplayer.gateway.events

import com.evtetec.telx.TelxEvent

object MvpdAccessGrantedEvent: TelxEvent
