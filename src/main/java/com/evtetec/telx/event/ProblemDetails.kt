/*
 * Value holder for an optional message and throwable, both null by default.
 */
package com.evtetec.telx.event

data class ProblemDetails(val message: String? = null, val throwable: Throwable? = null)
