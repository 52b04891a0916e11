/*
 * Error-level problem event; the private constructor hides ProblemDetails, and the public ones
 * take a message, a throwable, or both.
 */
package com.evtetec.telx.event

import com.evtetec.telx.TelxErrorEvent

@Suppress("SpellCheckingInspection")
class ErrorEvent private constructor(details: ProblemDetails) : Problem(details), TelxErrorEvent {
    constructor(message: String) : this(ProblemDetails(message, null))
    constructor(throwable: Throwable) : this(ProblemDetails(null, throwable))
    constructor(message: String, throwable: Throwable) : this(ProblemDetails(message, throwable))
}
