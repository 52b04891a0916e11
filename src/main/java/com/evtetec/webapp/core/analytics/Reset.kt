package com.evtetec.webapp.core.analytics

import com.evtetec.telx.TelxEvent

/**
 * Announces that the host should reset event collection fields.
 */
object Reset : TelxEvent
