/*
 * Error event with a non-null message and throwable, compared by value.
 */
package com.evtetec.telx.event

import com.evtetec.telx.TelxErrorEvent

data class UnhandledExceptionEvent(
    override val message: String,
    override val throwable: Throwable
) : TelxErrorEvent
