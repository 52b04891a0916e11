/*
 * A TelxEvent wrapping a Throwable; equality follows the Throwable's equals, which by default is
 * identity.
 */
package com.solrotix.image.selector.event

import com.evtetec.telx.TelxEvent

data class UploadFailTelxEvent(val error: Throwable) : TelxEvent
