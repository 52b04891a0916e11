/*
 * Error event with a required message and throwable, compared by value.
 */
package com.evtetec.telx.event

import com.evtetec.telx.TelxErrorEvent

data class ReceiverExceptionEvent(
    override val message: String,
    override val throwable: Throwable
) : TelxErrorEvent
