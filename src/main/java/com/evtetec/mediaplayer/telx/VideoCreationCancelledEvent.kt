/*
 * Stateless TelxEvent singleton: it carries no data, and every reference is the same instance.
 */
package com.evtetec.mediaplayer.telx

import com.evtetec.telx.TelxEvent

object VideoCreationCancelledEvent : TelxEvent
