/*
 * TelxEvent for a failed restore; the error message may be null.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class PurchaseRestoreErrorEvent(val errorMessage: String?) : TelxEvent
