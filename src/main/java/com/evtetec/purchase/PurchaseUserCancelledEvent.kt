/*
 * Data-free TelxEvent singleton signalling that the user cancelled.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

object PurchaseUserCancelledEvent : TelxEvent
