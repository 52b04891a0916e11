/*
 * Data-free TelxEvent singleton signalling a successful restore.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

object PurchaseRestoreSuccessEvent : TelxEvent
