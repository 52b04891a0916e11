/*
 * TelxEvent reporting failed purchase setup; the cause may be null.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class PurchaseInitializationFailedEvent(val reason: Throwable?) : TelxEvent
