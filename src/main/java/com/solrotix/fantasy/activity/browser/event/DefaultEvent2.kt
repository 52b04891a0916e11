/*
 * A single stateless telemetry event object with no fields.
 */
package com.solrotix.fantasy.activity.browser.event

import com.evtetec.telx.TelxEvent

object DefaultEvent2 : TelxEvent
