/*
 * Warning-level counterpart of ErrorEvent, built the same way; it never equals an ErrorEvent,
 * because Problem compares concrete classes.
 */
package com.evtetec.telx.event

import com.evtetec.telx.TelxWarningEvent

@Suppress("SpellCheckingInspection")
class WarningEvent private constructor(details: ProblemDetails) : Problem(details), TelxWarningEvent {
    constructor(message: String) : this(ProblemDetails(message, null))
    constructor(throwable: Throwable) : this(ProblemDetails(null, throwable))
    constructor(message: String, throwable: Throwable) : this(ProblemDetails(message, throwable))
}
