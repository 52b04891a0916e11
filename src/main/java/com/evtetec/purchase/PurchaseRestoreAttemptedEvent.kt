/*
 * Object event signalling a restore attempt, carrying no data.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

object PurchaseRestoreAttemptedEvent: TelxEvent
